/*
 * The text attributes of one text layer, or of the preset that new text layers start from:
 * colour, size in sp, font number (1 to 9) and the bold, italic, underline and strike-through
 * flags. The fields are plain public values that the panels and TextOverlay read and write.
 */
package overlay;

public final class TextAttrs {

    public int color;
    /** Text size in sp. */
    public int textSize;
    /** Font number, 1 to 9, as RequestUtils.loadTypeface takes it. */
    public int font;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikeThrough;

    public TextAttrs(int color, int textSize, int font, boolean bold, boolean italic, boolean underline, boolean strikeThrough) {
        this.color = color;
        this.textSize = textSize;
        this.font = font;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }
}
