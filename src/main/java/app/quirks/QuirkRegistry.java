package app.quirks;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera quirks that apply to this device.
 */
public final class QuirkRegistry {
    public static final List<Object> QUIRKS = new ArrayList<>();

    private QuirkRegistry() {
    }

    /** The loaded quirk of type, null when it does not apply. */
    public static Object get(Class<?> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
