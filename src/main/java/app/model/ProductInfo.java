/*
 * One VIP product of the price table: the days bought, the list price and the price charged, the
 * price per day, the discount in percent, whether it is the one-yuan trial, and the coupon code
 * that goes with it (the trial coupon; empty for none).
 */
package app.model;

public final class ProductInfo {
    public int days;
    public float originalPrice;
    public float price;
    public float dailyPrice;
    public float discountPercent;
    public boolean trial;
    public String couponCode = "";
}
