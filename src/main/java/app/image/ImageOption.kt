package app.image

/**
 * An image decoding option, by number.
 */
class ImageOption(@JvmField val option: Int)
