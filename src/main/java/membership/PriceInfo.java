/*
 * The VIP price table from the price query (Q71ResponseCodeHYJGB): per plan (monthly am,
 * quarterly aq, half-year hy, yearly ay) its original price (…o), its discounted price (…d) and
 * its length, plus the discount.
 */
package membership;

public final class PriceInfo {
    public final float pamo;
    public final float paqo;
    public final float phyo;
    public final float payo;
    public final float discount;
    public final float pamd;
    public final float paqd;
    public final float phyd;
    public final float payd;
    public final int am;
    public final int aq;
    public final int hy;
    public final int ay;

    public PriceInfo(float pamo, float paqo, float phyo, float payo, float discount, float pamd, float paqd,
                     float phyd, float payd, int am, int aq, int hy, int ay) {
        this.pamo = pamo;
        this.paqo = paqo;
        this.phyo = phyo;
        this.payo = payo;
        this.discount = discount;
        this.pamd = pamd;
        this.paqd = paqd;
        this.phyd = phyd;
        this.payd = payd;
        this.am = am;
        this.aq = aq;
        this.hy = hy;
        this.ay = ay;
    }
}
