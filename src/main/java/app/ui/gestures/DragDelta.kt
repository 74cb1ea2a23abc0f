package app.ui.gestures

/** A drag's packed [offset]; [inverted] drags move the other way. */
class DragDelta(@JvmField val offset: Long, @JvmField val inverted: Boolean)
