/* Stand-in for Compose foundation's text field state owner under its short name: a_2 is its state, w its current press. */
package h1

class x_2(@JvmField val a_2: State) {
    @JvmField var w: K0.n_2? = null

    /** The text value: X its text, Y its packed selection. */
    class Value(@JvmField val X: CharSequence, @JvmField val Y: Long)

    interface State {
        fun d(): Value

        fun j(selection: Long)
    }
}
