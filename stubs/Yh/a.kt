/* Stand-in for a renamed expo-ui image load result: a the bitmap, b the drawable, c the error text. */
package Yh

class a(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: String?) {
    /** The R8 defaults form: bits 1 and 2 of [mask] leave a and b null. */
    constructor(a: Any?, b: Any?, c: String?, @Suppress("UNUSED_PARAMETER") mask: Int) : this(a, b, c)
}
