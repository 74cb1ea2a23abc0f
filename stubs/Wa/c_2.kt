/* Stand-in for Compose animation-core's Animations that use one float animation for every dimension. */
package Wa

class c_2(private val spec: B0.B_2) : B0.q_2 {
    override fun get(index: Int): B0.B_2 = spec
}
