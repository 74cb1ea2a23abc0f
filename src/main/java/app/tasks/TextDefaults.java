package app.tasks;

/**
 * The base text style of rendered markdown: size, family, weight and color.
 */
public final class TextDefaults {
    public final float fontSize;
    public final String fontFamily;
    public final String fontWeight;
    public final int color;

    public TextDefaults(float fontSize, String fontFamily, String fontWeight, int color) {
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.color = color;
    }
}
