package style;

/**
 * Text size and color of one text level, e.g. a heading level.
 */
public final class FontStyle {
    public final float textSize;
    public final int color;

    public FontStyle(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }
}
