// Stands in for React Native's NativeGestureUtil (renamed touch.PressEvents): tells the surface's root view that a native view took or gave back a gesture.
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.uimanager.RootView;

public final class PressEvents {
    private PressEvents() {
    }

    public static void onPressStart(View view, MotionEvent event) {
        RootView root = rootOf(view);
        if (root != null) {
            root.onChildStartedNativeGesture(view, event);
        }
    }

    public static void onPressEnd(View view, MotionEvent event) {
        RootView root = rootOf(view);
        if (root != null) {
            root.onChildEndedNativeGesture(view, event);
        }
    }

    private static RootView rootOf(View view) {
        Object current = view;
        while (current != null && !(current instanceof RootView)) {
            current = current instanceof View ? ((View) current).getParent() : ((ViewParent) current).getParent();
        }
        return (RootView) current;
    }
}
