package time;

/**
 * Time sources.
 */
public final class TimeSources {
    /** The wall clock. */
    public static final TimeSource DEFAULT = System::currentTimeMillis;

    private TimeSources() {
    }
}
