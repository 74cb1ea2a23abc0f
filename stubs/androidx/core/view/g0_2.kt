// Stands in for androidx.core's window insets holder (renamed g0 in the build): b() gives its insets.
package androidx.core.view

class g0_2(@JvmField val insets: Insets) {
    fun b(): Insets = insets

    /** androidx.core.graphics.Insets as renamed: a left, b top, c right, d bottom. */
    class Insets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
}
