package E5

/**
 * The parts of a parsed SVG document that style indexing walks: elements, their styles and
 * paint values.
 */
open class e0_2

/** An element with a base style [e] and its own style [f]. */
open class c0_2 : e0_2() {
    @JvmField
    var e: W_2? = null

    @JvmField
    var f: W_2? = null
}

/** An element that holds children. */
interface a0_2 {
    fun a(): List<e0_2>
}

/** A paint value. */
interface f0_2

/** A colour paint; [X] is the shared colour that is never renumbered. */
class x_2(@JvmField var x: Int) : f0_2 {
    companion object {
        @JvmField
        val X: x_2 = x_2(0)
    }
}

/** A style: paint slots and the bit set [x] of the properties it sets. */
class W_2 {
    @JvmField
    var x: Long = 0L

    @JvmField
    var t0: f0_2? = null

    @JvmField
    var y: f0_2? = null

    @JvmField
    var Y: f0_2? = null

    @JvmField
    var E0: f0_2? = null

    @JvmField
    var I0: f0_2? = null

    @JvmField
    var K0: f0_2? = null
}

/** An element whose subtree keeps its own indexing. */
class J_2 : c0_2()

class M_2 : c0_2()

class v_2 : c0_2()

class A_2 : c0_2()

class T_2 : c0_2()

class U_2 : c0_2()

class H_2 : c0_2()

class S_2 : c0_2()

class Q_2 : c0_2()

class q0_2 : c0_2()

/** A list of element modifiers. */
class p0_2
