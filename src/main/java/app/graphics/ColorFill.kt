package app.graphics

/**
 * A fill of one solid colour.
 */
class ColorFill(@JvmField val color: Int)
