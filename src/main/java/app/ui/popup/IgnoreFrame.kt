package app.ui.popup

/** A frame callback that does nothing with the frame time. */
object IgnoreFrame : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
