package app.tint

/**
 * Request option keys of the image tint.
 */
object TintOptions {
    /** The tint colour, an ARGB Int. */
    @JvmField
    val COLOR: Any = "expo.modules.image.tintColor"
}
