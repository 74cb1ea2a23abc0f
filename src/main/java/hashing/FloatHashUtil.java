package hashing;

/**
 * Steps of a data class's hashCode and endings of its toString, shared by many classes. Each hash
 * step adds a field's hash to the running value, then multiplies by the factor.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    public static int hashAdd(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int hashWithBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int hashWithInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int hashStep(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int hash(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    /** Appends value then end, and returns the text. */
    public static String format(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        return format(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }
}
