/* Stand-in for Compose UI's Placeable under its short name: width x, height y, and where it was placed (packed). */
package h2

class k0_2(@JvmField val x: Int, @JvmField val y: Int) {
    @JvmField
    var position = 0L
}
