package statusbar;

import android.app.Activity;

import androidx.core.view.F0_2;

/**
 * Sets the status bar style of the current activity.
 */
public final class StatusBarController {
    public Activity activity;

    public StatusBarController(Activity activity) {
        this.activity = activity;
    }

    /** The activity window's insets controller, null without an activity. */
    public F0_2 getInsetsController() {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return new F0_2(activity.getWindow());
    }
}
