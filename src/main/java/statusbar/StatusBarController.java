package statusbar;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Sets the status bar style of the current activity.
 */
public final class StatusBarController {
    public Activity activity;

    public StatusBarController(Activity activity) {
        this.activity = activity;
    }

    /** The activity window's insets controller, null without an activity. */
    public WindowInsetsControllerCompat getInsetsController() {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return new WindowInsetsControllerCompat(activity.getWindow());
    }
}
