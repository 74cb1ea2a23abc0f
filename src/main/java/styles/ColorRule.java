package styles;

/**
 * Link style of a link rule: color, underline and background.
 */
public final class ColorRule {
    public final int color;
    public final boolean underline;
    public final int backgroundColor;

    public ColorRule(int color, boolean underline, int backgroundColor) {
        this.color = color;
        this.underline = underline;
        this.backgroundColor = backgroundColor;
    }
}
