package modes

/**
 * Gives a mode.
 */
fun interface ModeSource {
    fun mode(): Enum<*>
}
