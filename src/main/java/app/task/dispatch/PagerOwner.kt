package app.task.dispatch

/** Owns an animated progress: [progress] is read at the start and follows each frame. */
interface PagerOwner {
    val progress: Progress

    interface Progress {
        fun current(): Float

        fun update(value: Float)
    }
}
