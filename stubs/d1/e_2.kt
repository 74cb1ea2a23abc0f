/* Stand-in for a Compose gesture detector under its short name: a handles an event. */
package d1

import kotlin.coroutines.Continuation

interface e_2 {
    fun a(event: c1.f_2?, cont: Continuation<Any?>): Any?
}
