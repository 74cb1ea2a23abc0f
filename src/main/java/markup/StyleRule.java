package markup;

import android.graphics.Bitmap;

import kotlin.text.Regex;

/**
 * Link style used for link targets that pattern finds: color, background, underline and an
 * optional icon, tinted with the color when tinted is set.
 */
public final class StyleRule {
    public final Regex pattern;
    public final int color;
    public final int background;
    public final boolean underline;
    public final Bitmap image;
    public final boolean tinted;

    public StyleRule(Regex pattern, int color, int background, boolean underline, Bitmap image, boolean tinted) {
        this.pattern = pattern;
        this.color = color;
        this.background = background;
        this.underline = underline;
        this.image = image;
        this.tinted = tinted;
    }
}
