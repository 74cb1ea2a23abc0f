package spoiler;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * A text view that keeps its spoiler spans covered until they are revealed.
 */
public class SpoilerTextView extends TextView {
    public final SpoilerOverlayDrawer spoilerOverlayDrawer = new SpoilerOverlayDrawer(this);

    public SpoilerTextView(Context context) {
        super(context);
    }

    public SpoilerOverlayDrawer getSpoilerOverlayDrawer() {
        return spoilerOverlayDrawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        spoilerOverlayDrawer.draw(canvas);
    }
}
