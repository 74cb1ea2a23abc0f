package host

/**
 * Whether the RNAnydoc native library has been loaded in this process.
 */
object RnAnydocLoader {
    @JvmField
    var isLoaded = false
}
