/* Stand-in for Compose UI's Placeable under its short name: width x, height y, and where it was placed (packed). */
package h2

open class k0_2(@JvmField var x: Int = 0, @JvmField var y: Int = 0) {
    @JvmField
    var position = 0L
}
