/*
 * One VIP benefit: an icon, a picture, a title and a description.
 */
package app.benefits;

public final class BenefitItem {
    public final int iconRes;
    public final int imageRes;
    public final String title;
    public final String description;

    public BenefitItem(int iconRes, int imageRes, String title, String description) {
        this.iconRes = iconRes;
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }
}
