/* Stand-ins for expo-calendar's next-API shared objects ExpoCalendarEvent (Y its content resolver, u0 its id, Z_2 its app context) and ExpoCalendarAttendee. */
package expo.modules.calendar.next

import android.content.ContentResolver
import app.calendar.model.AttendeeRecord

class ExpoCalendarEvent(@JvmField val Y: ContentResolver, @JvmField val u0: String, @JvmField val Z_2: Any?)

class ExpoCalendarAttendee(@JvmField val record: AttendeeRecord, @JvmField val appContext: Any?, @JvmField val resolver: ContentResolver)
