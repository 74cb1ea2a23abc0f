package app.flags

/**
 * Whether a picker's state has run once; null until then.
 */
class FlagState {
    @JvmField
    var initialized: Boolean? = null
}
