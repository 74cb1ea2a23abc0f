package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value then end to builder, and returns the text. */
    public static String finish(long value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
