package I6

import expo.modules.kotlin.types.ValueOrUndefined

/** An event update, each field possibly undefined. */
class EventUpdate(
    @JvmField val title: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val description: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val startDate: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val endDate: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val availability: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val allDay: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val location: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val organizer: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val guestsCanModify: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val guestsCanInviteOthers: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val guestsCanSeeGuests: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val timeZone: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val endTimeZone: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val accessLevel: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val recurrenceRule: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
)
