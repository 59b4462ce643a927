/*
 * Turns a coupon's stored rule (JSON, see Discount) into the Discount of its kind; an unknown
 * kind gives null, malformed JSON throws.
 */
package app.discount;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountFactory {
    private DiscountFactory() {
    }

    public static Discount parse(String rule) throws JSONException {
        JSONObject json = new JSONObject(rule);
        Discount discount;
        switch (json.optString("lx")) {
            case "zkq":
                discount = new PercentDiscount(json);
                break;
            case "mjq":
                discount = new CashDiscount(json);
                break;
            case "tyq":
                discount = new TrialDiscount(json);
                break;
            default:
                return null;
        }
        // a rule whose numbers are missing or out of range is refused here, where callers catch it
        discount.validate();
        return discount;
    }
}
