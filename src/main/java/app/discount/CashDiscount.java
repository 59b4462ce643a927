/*
 * Threshold coupon (满减优惠券): from a price of threshold ("mje") on, reduction ("jje") is taken
 * off.
 */
package app.discount;

import org.json.JSONObject;

public final class CashDiscount extends Discount {
    public float threshold;
    public float reduction;

    public CashDiscount(JSONObject json) {
        super(json);
    }

    @Override
    public void validate() {
        float min = (float) json.optDouble("mje");
        float off = (float) json.optDouble("jje");
        if (!(min >= 0f && off > 0f)) {
            throw new IllegalArgumentException("mje/jje out of range: " + min + "/" + off);
        }
        threshold = min;
        reduction = off;
    }
}
