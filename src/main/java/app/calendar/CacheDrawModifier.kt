package app.calendar

/** A draw result: the block that draws over the content; the kind picks the block's role. */
class CacheDrawModifier(@JvmField val kind: Int, @JvmField val block: Function1<Any?, Any?>)
