/* Stand-in for Compose UI's LayoutCoordinates, under its short name. */
package h2

interface z_2 {
    /** Local position to root. */
    fun R(relativeToLocal: Long): Long
}
