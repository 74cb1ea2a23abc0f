/*
 * Converts one value in a way picked by the integer given at construction, so a single class can
 * stand in for many small lambdas. Each branch casts its argument to the type it expects, so an
 * argument of another type throws ClassCastException.
 */
package common

import expo.modules.calendar.domain.attendee.enums.AttendeeType
import expo.modules.calendar.domain.event.enums.Availability
import expo.modules.medialibrary.next.records.SortDescriptor
import og.h_2
import u2.D_2
import u2.N_2
import u2.g_2
import z2.TextFieldValue
import zc.A_2
import zc.H_2
import zc.k
import zc.z_2

/**
 * Single-argument function whose conversion is chosen by [kind].
 */
class FieldConverter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> "?"
            // Produces two lowercase hex digits: adding 256 forces three digits so substring(1)
            // drops the leading 1, e.g. byte -1 gives 255, then 511, "1ff", "ff".
            1 -> (((obj as Byte).toInt() and 0xff) + 256).toString(16).substring(1)
            2 -> (obj as SortDescriptor).toMediaStoreQueryString()
            3 -> (obj as SortDescriptor).toMediaStoreQueryString()
            4 -> null
            5 -> "'${(obj as Enum<*>).name}'"
            // Unknown codes fall back to BUSY, so any int outside 0 to 2 is treated like 0.
            6 -> when (obj as Int) {
                0 -> Availability.BUSY
                1 -> Availability.FREE
                2 -> Availability.TENTATIVE
                else -> Availability.BUSY
            }
            7 -> Ce.a.a(obj as Int)
            // Same fallback pattern: codes outside 0 to 3 become NONE.
            8 -> when (obj as Int) {
                0 -> AttendeeType.NONE
                1 -> AttendeeType.REQUIRED
                2 -> AttendeeType.OPTIONAL
                3 -> AttendeeType.RESOURCE
                else -> AttendeeType.NONE
            }
            9 -> String.format("%02x", obj as Byte)
            10 -> (obj as h_2).c.f as Iterable<*>
            11 -> {
                // Restores a value saved as [text, selection]; `false` or null stands for a missing part
                val list = obj as List<Any>
                val textValue = list[0]
                val text = (if (textValue == false || textValue == null) null
                        else (D_2.a.X as (Any) -> Any?)(textValue) as g_2)!!
                val selectionValue = list[1]
                val selection = (if (selectionValue == false || selectionValue == null) null
                        else (D_2.p.X as (Any) -> Any?)(selectionValue) as N_2)!!
                // Only the selection's a field is passed on, and the third argument is always
                // null.
                TextFieldValue(text, selection.a, null)
            }
            12 -> (obj as A_2).b()
            // Reached for every kind not matched above, including negative ones; the result is
            // true only when the activity state is INACTIVE.
            13 -> obj as H_2
            else -> (obj as z_2).a0().activityState == k.INACTIVE
        }
    }
}
