/*
 * Static log calls: debug passes through LogFilter, while warn writes straight to Android's log.
 */
package logging;

import util.LogFilter;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        LogFilter.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
