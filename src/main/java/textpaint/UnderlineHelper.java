package textpaint;

import android.text.TextPaint;

public final class UnderlineHelper {
    private UnderlineHelper() {
    }

    /** Sets the color the paint's underline is drawn in. */
    public static void setUnderlineColor(TextPaint tp, int color) {
        tp.underlineColor = color;
    }
}
