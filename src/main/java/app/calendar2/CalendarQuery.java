/*
 * Holds a ContentResolver together with one shared projection naming fifteen calendar columns.
 */
package app.calendar2;

import android.content.ContentResolver;

public final class CalendarQuery {
    public final ContentResolver resolver;

    /**
     * When passed as a projection, this array's order fixes the cursor column indexes, starting
     * with _id at 0.
     */
    public static final String[] PROJECTION = {"_id", "account_name", "account_type", "allowedAttendeeTypes", "allowedAvailability", "allowedReminders", "calendar_access_level", "calendar_color", "calendar_displayName", "calendar_timezone", "isPrimary", "name", "ownerAccount", "sync_events", "visible"};

    public CalendarQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }
}
