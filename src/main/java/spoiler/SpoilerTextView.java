package spoiler;

import android.content.Context;
import android.graphics.Canvas;
import views.LinkView;

/**
 * A text view that keeps its spoiler spans covered until they are revealed; its link taps go to
 * JavaScript as link events.
 */
public class SpoilerTextView extends LinkView {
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
