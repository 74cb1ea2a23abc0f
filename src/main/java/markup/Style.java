package markup;

import java.util.ArrayList;
import java.util.List;

/**
 * Colors and rules the markdown spans are built with. A null bold or italic color keeps the
 * surrounding text color.
 */
public final class Style {
    public Number boldColor;
    public Number italicColor;
    public int spoilerColor;
    public int spoilerBackground;
    public int linkColor;
    public int linkBackground;
    public boolean linkUnderline;
    public List<StyleRule> rules = new ArrayList<>();
    public float listIndentFactor;
    /** Text size factor of headings by level, 1 to 6. */
    public float[] headingScales = {2f, 1.5f, 1.25f, 1.1f, 1f, 0.9f};
}
