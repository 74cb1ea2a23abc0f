package app.semantics

/** A scrollable collection's size for accessibility; -1 means unknown. */
class CollectionInfo(@JvmField val rowCount: Int, @JvmField val columnCount: Int)
