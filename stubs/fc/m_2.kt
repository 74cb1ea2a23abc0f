/* Stand-in for a semantics action under its short name: a tooltip state and an activity's metadata. */
package fc

class m_2(@JvmField val a: m1.l2, @JvmField val b: k2.M0_2)
