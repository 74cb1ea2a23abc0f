package theme

/**
 * Whether the NitroThemeTransition native library has been loaded in this process.
 */
object ThemeTransitionLoader {
    @JvmField
    var isLoaded = false
}
