package app.logging;

import android.util.Log;

import java.util.Locale;

/**
 * Formatted logging tagged with the simple name of the calling class.
 */
public final class Logs {
    private Logs() {
    }

    public static void trace(String format, int arg, Class<?> source) {
        Log.v(source.getSimpleName(), String.format(Locale.US, format, arg));
    }

    public static void warn(Class<?> source, String format, Object[] args) {
        Log.w(source.getSimpleName(), String.format(Locale.US, format, args));
    }
}
