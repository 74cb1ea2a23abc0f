package style;

/**
 * Fill and outline colors of inline code boxes.
 */
public final class ColorScheme {
    public final int backgroundColor;
    public final int borderColor;

    public ColorScheme(int backgroundColor, int borderColor) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }
}
