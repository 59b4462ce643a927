/*
 * Discount coupon (超级折扣券): the price is multiplied by rate tenths ("zk", e.g. 8.5 = 85%).
 */
package app.discount;

import org.json.JSONObject;

public final class PercentDiscount extends Discount {
    public float rate;

    public PercentDiscount(JSONObject json) {
        super(json);
    }

    @Override
    public void validate() {
        float value = (float) json.optDouble("zk");
        if (!(value > 0f && value < 10f)) {
            throw new IllegalArgumentException("zk out of range: " + value);
        }
        rate = value;
    }
}
