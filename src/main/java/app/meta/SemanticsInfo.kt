package app.meta

/** Semantics properties to write, by key. */
class SemanticsInfo(@JvmField val entries: Map<Any?, Any?>)
