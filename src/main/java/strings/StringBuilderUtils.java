/*
 * Static helpers append values to a caller's StringBuilder in argument order. The finish overloads
 * also close the builder and return its text.
 */
package strings;

/**
 * Pieces of toString and message texts shared by many callers.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * The booleans are appended as the text "true" or "false", each between the string pieces.
     */
    public static void appendPair(StringBuilder builder, boolean first, String middle, boolean second, String end) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
    }

    /** Appends value then end, and returns the text. */
    public static String finish(StringBuilder builder, Object value, String end) {
        // append(Object) writes String.valueOf(value), so a null value appears as "null".
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * This boolean overload appends "true" or "false" directly, without boxing the value through
     * the Object overload.
     */
    public static String finish(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
