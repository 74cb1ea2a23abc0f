package app.host;

import app.dates.DateFormats;

import expo.modules.calendar.next.records.EventAvailability;
import expo.modules.calendar.next.records.RecurrenceRuleRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns calendar records into the values the calendar provider stores.
 */
public final class CalendarHelper {
    /** An event's availability with its CalendarContract.Events.AVAILABILITY value. */
    public enum Availability {
        BUSY(0),
        FREE(1),
        TENTATIVE(2);

        public final int value;

        Availability(int value) {
            this.value = value;
        }
    }

    /** A recurrence rule ready to render as RRULE text. */
    public static final class RecurrenceRule {
        public final String frequency;
        public final Integer interval;
        public final Integer occurrence;
        public final String until;

        public RecurrenceRule(String frequency, Integer interval, Integer occurrence, String until) {
            this.frequency = frequency;
            this.interval = interval;
            this.occurrence = occurrence;
            this.until = until;
        }

        /** For example FREQ=WEEKLY;INTERVAL=2;COUNT=3; null without a frequency. */
        public String toRuleString() {
            return frequency != null ? new Pe.RecurrenceRule(frequency, interval, occurrence, until).toRRule() : null;
        }
    }

    public static Availability toAvailability(EventAvailability availability) {
        return Availability.valueOf(availability.name());
    }

    /** The end date, an ISO 8601 string, becomes the RRULE UNTIL form in UTC. */
    public static RecurrenceRule toRecurrenceRule(RecurrenceRuleRecord record) {
        String until = null;
        if (record.getEndDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                until = format.format(DateFormats.isoFormat.parse(record.getEndDate()));
            } catch (ParseException e) {
                throw new IllegalArgumentException("Invalid date format", e);
            }
        }
        return new RecurrenceRule(record.getFrequency(), record.getInterval(), record.getOccurrence(), until);
    }
}
