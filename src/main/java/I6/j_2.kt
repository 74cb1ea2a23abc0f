package I6

import expo.modules.kotlin.types.ValueOrUndefined

/**
 * An event update, each field possibly undefined: a title, b description, c start, d end,
 * e availability, f all-day, g location, h organizer, i-k guest rights, l time zone, m end time
 * zone, n access level, o recurrence rule.
 */
class j_2(
    @JvmField val a: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val b: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val c: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val d: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val e: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val f: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val g: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val h: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val i: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val j: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val k: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val l: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val m: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val n: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
    @JvmField val o: ValueOrUndefined<*> = ValueOrUndefined.Undefined,
)
