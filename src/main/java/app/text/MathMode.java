package app.text;

import kotlin.text.StringsKt;

/**
 * Number parsing from strings.
 */
public final class MathMode {
    private MathMode() {
    }

    /** Null when the string is no long. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
