/* Stand-in for a Compose runtime mutable state under its short name. */
package s1

class j0_2(private var current: Any?) : N0_2 {
    override fun getValue(): Any? = current

    fun setValue(value: Any?) {
        current = value
    }
}
