package Ii

import kotlin.coroutines.Continuation

/** A continuation of any value, under its short name. */
typealias c_2 = Continuation<Any?>
