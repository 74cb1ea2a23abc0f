package Ke

import expo.modules.kotlin.types.ValueOrUndefined

/** A calendar update: name, title, color, visible, sync and time zone, each possibly undefined. */
class b_2(
    @JvmField val a: ValueOrUndefined<String?>,
    @JvmField val b: ValueOrUndefined<String?>,
    @JvmField val c: ValueOrUndefined<Int?>,
    @JvmField val d: ValueOrUndefined<Boolean?>,
    @JvmField val e: ValueOrUndefined<Boolean?>,
    @JvmField val f: ValueOrUndefined<String?>,
)
