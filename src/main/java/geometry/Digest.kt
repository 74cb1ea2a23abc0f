package geometry

/**
 * A rectangle in layout pixels.
 */
data class Digest(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) {
    /** This rectangle moved by the top-left corner of [offset]. */
    fun combine(offset: Any): Digest {
        val by = offset as Digest
        return Digest(left + by.left, top + by.top, right + by.left, bottom + by.top)
    }

    /** The top-left corner, as an empty rectangle. */
    fun e(): Digest = Digest(left, top, left, top)
}
