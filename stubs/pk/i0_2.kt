/* Stand-in for a kotlinx-coroutines cancellable handle under its short name: l cancels it with a cause. */
package pk

interface i0_2 {
    fun l(cause: Throwable)
}
