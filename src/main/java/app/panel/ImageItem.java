/*
 * One entry of the text panel's bubble list: the drawable the text sits on, the share of the view
 * width the drawable is given, and the text's offset inside it in dp. A ratio of zero or less
 * marks the plain-text entry, which has no drawable.
 */
package app.panel;

public final class ImageItem {

    public final int image;
    public final float ratio;
    public final float paddingX;
    public final float paddingY;

    public ImageItem(int image, float ratio, float paddingX, float paddingY) {
        this.image = image;
        this.ratio = ratio;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
    }
}
