/*
 * Holds one line of text with the horizontal centre and baseline y it is drawn at.
 */
package overlay;

public final class TextLine {

    public final String text;
    public final float x;
    public final float y;

    public TextLine(String text, float centerX, float textY) {
        this.text = text;
        this.x = centerX;
        this.y = textY;
    }

}
