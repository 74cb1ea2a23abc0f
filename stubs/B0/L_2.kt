/* Stand-in for a Compose interaction effect under its short name: a state and the interaction source it follows. */
package B0

class L_2(@JvmField val a: s1.a0_2, @Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val c: K0.l)
