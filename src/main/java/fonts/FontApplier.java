package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.tasks.TextDefaults;

/**
 * Puts a text style's color, size and typeface on a paint.
 */
public final class FontApplier {
    private FontApplier() {
    }

    /** Sets the color; colors, the style's gradient colors, are not drawn in this build. */
    public static void applyColor(TextPaint tp, int color, int[] colors) {
        tp.setColor(color);
    }

    public static void applyColors(TextPaint tp, int color, int[] colors) {
        applyColor(tp, color, colors);
    }

    /**
     * Applies size, color and typeface: the style's family when set, else the paint's typeface,
     * bold for weight "bold" or 600 and above, keeping an italic already on the paint.
     */
    public static void applyStyle(TextPaint tp, TextDefaults style, Context context) {
        tp.setTextSize(style.fontSize);
        tp.setColor(style.color);
        Typeface current = tp.getTypeface() != null ? tp.getTypeface() : Typeface.DEFAULT;
        String weight = style.fontWeight;
        boolean bold = "bold".equals(weight) || (weight != null && weight.matches("\\d+") && Integer.parseInt(weight) >= 600);
        int bits = (bold ? Typeface.BOLD : Typeface.NORMAL) | (current.getStyle() & Typeface.ITALIC);
        boolean hasFamily = style.fontFamily != null && style.fontFamily.length() > 0;
        tp.setTypeface(hasFamily ? Typeface.create(style.fontFamily, bits) : Typeface.create(current, bits));
    }
}
