package og

/**
 * The context of a call from JavaScript: [b] is its runtime.
 */
class a(@JvmField val b: Hg.a)
