package app.db.support;

import java.util.List;

import screens.Screen;

/**
 * Screen helpers.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    /** Whether the sheet fits its content: a single detent of -1, so the content wrapper sets its height. */
    public static boolean usesContentWrapper(Screen screen) {
        List<Double> detents = screen.getSheetDetents().values;
        return detents.size() == 1 && detents.get(0) == -1.0;
    }
}
