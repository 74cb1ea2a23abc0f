package strings;

/**
 * String concatenations shared by many callers. Where a number comes first in the arguments, it
 * follows the first string in the result.
 */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Returns start + first + middle + second + end. */
    public static String concat(int first, String start, int second, String middle, String end) {
        return concatStart(first, start, second, middle, end).toString();
    }

    /** A builder holding start + first + middle + second + end. */
    public static StringBuilder concatStart(int first, String start, int second, String middle, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static void appendPair(StringBuilder builder, String first, String middle, String second, String end) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
    }
}
