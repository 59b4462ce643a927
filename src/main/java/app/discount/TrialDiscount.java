/*
 * One-yuan trial coupon (1元体验券): days ("ts") of VIP for one yuan.
 */
package app.discount;

import org.json.JSONObject;

public final class TrialDiscount extends Discount {
    public int days;

    public TrialDiscount(JSONObject json) {
        super(json);
    }

    @Override
    public void validate() {
        int value = json.optInt("ts");
        if (value <= 0) {
            throw new IllegalArgumentException("ts out of range: " + value);
        }
        days = value;
    }
}
