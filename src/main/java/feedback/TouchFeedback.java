package feedback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a view as pressed, its ripple starting where the finger is, until the touch ends.
 */
public final class TouchFeedback {
    private TouchFeedback() {
    }

    public static void onPress(View view, MotionEvent event) {
        view.drawableHotspotChanged(event.getX(), event.getY());
        view.setPressed(true);
    }

    public static void onRelease(View view) {
        view.setPressed(false);
    }
}
