package app.db.support;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The theme's boolean attribute, or defaultValue when it is missing or not a boolean. */
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
