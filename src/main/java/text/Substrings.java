package text;

import kotlin.text.StringsKt;

public final class Substrings {
    private Substrings() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** The text after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String text, String delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
