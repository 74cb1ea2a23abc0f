/* Stand-in for a renamed Compose modifier node; G0_3 is its node state. */
package g1

open class e0_2 {
    @JvmField
    var G0_3: Any? = null
}
