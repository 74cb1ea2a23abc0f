package Ke

import expo.modules.kotlin.types.ValueOrUndefined

/** A calendar update: name, title, color, visible, sync and time zone, each possibly undefined. */
class CalendarUpdate(
    @JvmField val name: ValueOrUndefined<String?>,
    @JvmField val title: ValueOrUndefined<String?>,
    @JvmField val color: ValueOrUndefined<Int?>,
    @JvmField val isVisible: ValueOrUndefined<Boolean?>,
    @JvmField val isSynced: ValueOrUndefined<Boolean?>,
    @JvmField val timeZone: ValueOrUndefined<String?>,
)
