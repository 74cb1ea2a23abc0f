package app.db.support;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public final class SplashThemeUtils {
    private SplashThemeUtils() {
    }

    /**
     * Sets the light status and navigation bar flags of decor from the theme's
     * windowLightStatusBar and windowLightNavigationBar; a missing attribute leaves its flag.
     */
    public static void applyThemeAttributes(Resources.Theme theme, View decor, TypedValue value) {
        int flags = decor.getSystemUiVisibility();
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, value, true)) {
            flags = value.data != 0 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, value, true)) {
            flags = value.data != 0 ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
