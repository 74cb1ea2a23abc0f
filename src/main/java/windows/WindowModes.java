/*
 * Reads the soft-input mode from the window of the React context's current activity.
 */
package windows;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactContext;

/**
 * Window soft-input modes.
 */
public final class WindowModes {
    private WindowModes() {
    }

    /** The current activity's soft-input mode, or SOFT_INPUT_ADJUST_UNSPECIFIED without one. */
    public static int currentSoftInputMode(ReactContext context) {
        Activity activity = context.getCurrentActivity();
        // Either the activity or its window can be null, so both are checked before the attributes
        // are read; if either is missing, the unspecified adjust value is returned.
        if (activity == null || activity.getWindow() == null) {
            return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
        }
        return activity.getWindow().getAttributes().softInputMode;
    }
}
