package format;

public final class TextAppender {
    private TextAppender() {
    }

    /** Appends value then end to builder, and returns the text. */
    public static String append(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
