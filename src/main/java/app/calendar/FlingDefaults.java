package app.calendar;

import android.view.ViewConfiguration;

/**
 * The platform's default fling settings.
 */
public final class FlingDefaults {
    public static final float friction = ViewConfiguration.getScrollFriction();

    private FlingDefaults() {
    }
}
