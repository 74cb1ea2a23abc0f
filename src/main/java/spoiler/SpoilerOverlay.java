package spoiler;

import android.graphics.Paint;

import java.util.HashMap;

import app.richtext.StyleCacheSpan;

/**
 * The cover drawn over hidden spoiler text, and per span being revealed the part still covered,
 * from 1 down to 0.
 */
public final class SpoilerOverlay {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final HashMap<StyleCacheSpan, Float> cover = new HashMap<>();

    public SpoilerOverlay(int color) {
        paint.setColor(color);
    }
}
