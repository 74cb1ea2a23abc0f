package textutil;

/**
 * Hash steps and toString pieces shared by data classes. The text pieces append in argument
 * order, except where a value comes first and its label follows.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** Adds the string's hash to acc, then multiplies by factor. */
    public static int hashAdd(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static StringBuilder beginToString(String start, boolean first, String middle, boolean second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static StringBuilder startBuilder(String start, String first, String middle, int second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static StringBuilder startQuery(String start) {
        return new StringBuilder(start);
    }

    /** The prefix followed by the number, e.g. "monospace|2". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static void appendPair(StringBuilder builder, int first, String middle, int second, String end) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
    }
}
