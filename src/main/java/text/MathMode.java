package text;

import kotlin.text.StringsKt;

/**
 * String functions of Kotlin's text library under the name their callers use.
 */
public final class MathMode {
    private MathMode() {
    }

    /** The text repeated count times; count must not be negative. */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Replaces every occurrence of oldValue, matching case. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
