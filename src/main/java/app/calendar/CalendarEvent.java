/*
 * Holds one event's summary, description, location, start and end as final fields, set once in the
 * constructor and never changed afterwards.
 */
package app.calendar;

import app.time.DateTimeValue;

/**
 * A barcode's calendar event.
 */
public final class CalendarEvent {
    public final String summary;
    public final String description;
    public final String location;
    public final DateTimeValue start;
    public final DateTimeValue end;

    /**
     * Arguments are stored as given; nulls pass through unchecked.
     */
    public CalendarEvent(String summary, String description, String location, DateTimeValue start, DateTimeValue end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.start = start;
        this.end = end;
    }
}
