/* Stand-in for Material 3's badge defaults under their short name: offsets in dp, and the keys of the badge's bounds. */
package m1

object u_2 {
    /** Horizontal offset of a badge with content. */
    @JvmField
    val b = 12f

    /** Vertical offset of a badge with content. */
    @JvmField
    val c = 14f

    /** Offset of a small badge. */
    @JvmField
    val d = 6f

    /** Key of the top bound the badge may rise to. */
    @JvmField
    val e = -1f

    /** Key of the right bound the badge may reach. */
    @JvmField
    val f = -2f
}
