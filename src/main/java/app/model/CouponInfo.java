/*
 * One local coupon as the VIP order dialog offers it for the chosen product: its code, its rule
 * (JSON, see app.discount.Discount), its expiry (ms), the product price, the price to pay with
 * the coupon and the amount saved.
 */
package app.model;

import java.math.BigDecimal;

public final class CouponInfo {
    public String couponCode;
    public String rule;
    public long expireAt;
    public BigDecimal originalAmount;
    public BigDecimal payAmount;
    public BigDecimal saving;
}
