package style;

import android.graphics.Typeface;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Styles of the rendered text: code box colors, and per level a font style and a typeface, the
 * typefaces created on first use.
 */
public final class StyleConfig {
    public final ColorScheme colors;
    public final FontStyle[] fontStyles;
    public final Lazy<Typeface[]> typefaces;

    public StyleConfig(ColorScheme colors, FontStyle[] fontStyles, Function0<Typeface[]> typefaces) {
        this.colors = colors;
        this.fontStyles = fontStyles;
        this.typefaces = LazyKt.lazy(typefaces);
    }

    public ColorScheme colors() {
        return colors;
    }

    public FontStyle[] fontStyles() {
        return fontStyles;
    }
}
