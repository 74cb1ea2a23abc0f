package app.dates;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the calendar: ISO 8601 in UTC with milliseconds.
 */
public final class DateFormats {
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    private DateFormats() {
    }
}
