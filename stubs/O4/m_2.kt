/* Stand-in for a renamed holder whose t gives its current state (b the value passed on). */
package O4

class m_2(private val current: State) {
    class State(@JvmField val b: Any?)

    fun t(): State = current
}
