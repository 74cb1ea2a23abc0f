/* Stand-ins for Compose UI layout types under their short names: measure scopes, a placeable and its placement scope. */
package h2

interface u_2 {
    /** Whether the measure pass is a lookahead. */
    fun f0(): Boolean
}

interface V_2 : u_2

open class k0_2 {
    @JvmField var x = 0
    @JvmField var y = 0
}

open class j0_2 {
    @JvmField var x = false

    /** Places the placeable at (x, y). */
    open fun e(placeable: k0_2, x: Int, y: Int, zIndex: Float) {
        placeable.x = x
        placeable.y = y
    }
}
