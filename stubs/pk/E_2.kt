/* Stand-in for kotlinx-coroutines' Deferred under its short name (i is getCompleted). */
package pk

interface E_2 {
    /** The completed value. */
    fun i(): Any?
}
