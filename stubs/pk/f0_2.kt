/* Stand-in for kotlinx-coroutines' Job under its short name: h joins it. */
package pk

import kotlin.coroutines.Continuation

interface f0_2 {
    fun h(cont: Continuation<Any?>): Any?
}
