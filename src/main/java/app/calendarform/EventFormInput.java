package app.calendarform;

import expo.modules.calendar.next.records.AddEventWithFormOptionsRecord;

import java.io.Serializable;

/**
 * What the system event form opens with: the calendar to add to and the event's fields.
 */
public final class EventFormInput implements Serializable {
    public final String calendarId;
    public final AddEventWithFormOptionsRecord options;

    public EventFormInput(String calendarId, AddEventWithFormOptionsRecord options) {
        this.calendarId = calendarId;
        this.options = options;
    }
}
