package effects

/**
 * A key under which a view config is provided; local is the view's own config.
 */
class ConfigKey {
    companion object {
        @JvmField
        val local = ConfigKey()
    }
}
