package app.camera

import android.util.Size

/** Asks whether a graph configuration (its streams and session parameters) is supported. */
class FeatureQuery(@JvmField val graphConfig: GraphConfig) {
    class GraphConfig(@JvmField val streams: List<Stream>, @JvmField val sessionParameters: Map<*, *>)

    class Stream(@JvmField val outputs: List<Output>)

    class Output(@JvmField val size: Size, @JvmField val format: Int, @JvmField val dynamicRangeProfile: Long)
}
