package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import callback.DismissCallback;

import com.jalderix.nitro.cherrystudio.ui.TouchInterceptFrameLayout;

/**
 * Gesture listener; kind 2 serves a TouchInterceptFrameLayout, whose long-press callback runs once
 * the press is held long enough.
 */
public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final TouchInterceptFrameLayout layout;

    public LongPressGestureListener(int kind, TouchInterceptFrameLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        DismissCallback callback = this.layout.longPressCallback;
        if (callback != null) {
            TouchInterceptFrameLayout.cancelTouchAndInvoke(this.layout, event, callback);
        }
    }
}
