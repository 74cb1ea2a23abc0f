/* Stand-in for Sentry's util.Objects.requireNonNull. */
package support;

public final class Requirements {
    private Requirements() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
