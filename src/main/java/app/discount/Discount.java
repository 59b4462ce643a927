/*
 * A coupon rule as stored with a local coupon: a JSON object whose "lx" names the kind
 * ("zkq" discount, "mjq" threshold reduction, "tyq" one-yuan trial) and whose other members give
 * its numbers. validate reads those numbers from the JSON and throws when one is missing or out
 * of range; the number fields are valid only after it.
 */
package app.discount;

import org.json.JSONObject;

public abstract class Discount {
    public final JSONObject json;

    protected Discount(JSONObject json) {
        this.json = json;
    }

    public abstract void validate();
}
