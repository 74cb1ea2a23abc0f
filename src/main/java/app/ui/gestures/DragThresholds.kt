package app.ui.gestures

/** Drag thresholds in dp. */
object DragThresholds {
    @JvmField val start: Float = 8.0f
    @JvmField val end: Float = 0.0f
}
