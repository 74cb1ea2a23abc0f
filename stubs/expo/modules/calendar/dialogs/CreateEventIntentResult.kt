/* Stands in for expo-calendar's CreateEventIntentResult: what the system event form reports back (Android cannot tell whether an event was saved, so the action defaults to "done"). */
package expo.modules.calendar.dialogs

import expo.modules.kotlin.records.Record

/** Bit 0 of [mask] set takes the default action, as Kotlin's default-argument constructor does. */
class CreateEventIntentResult(action: String?, mask: Int, marker: Any?) : Record {
    @JvmField val action: String? = if (mask and 1 != 0) "done" else action
}
