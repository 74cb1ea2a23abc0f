package pk

/** A coroutine scope under its short name. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
