package frames

/** Holds the frame metrics aggregator, made on first use. */
class FrameMetricsHolder(@JvmField val aggregatorProvider: Provider) {
    fun interface Provider {
        fun a(): Any
    }
}
