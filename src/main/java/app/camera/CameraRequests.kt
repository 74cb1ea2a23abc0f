package app.camera

import app.config.CameraConfig
import app.config.CaptureConfigBuilder
import app.session.CameraGraphSession
import app.session.ControlResult
import app.session.ControlStatus
import java.util.concurrent.CancellationException
import java.util.function.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The kinds of request parameters that a camera keeps apart and merges on submit. */
enum class RequestType { DEFAULT, SESSION_CONFIG, CAMERA2_CAMERA_CONTROL }

/** A set of camera options, each option mapped to its value; the kind is not read. */
class Options(kind: Int) {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    override fun equals(other: Any?) = other is Options && other.values == values

    override fun hashCode() = values.hashCode()

    override fun toString() = "Options($values)"
}

/** Camera2 options given by a caller, each CaptureRequest key mapped to its value. */
class CaptureConfig(@JvmField val options: Map<*, *>)

/** Collects camera control options. */
class OptionsBuilder(kind: Int) {
    @JvmField val options: CaptureConfigBuilder = CaptureConfigBuilder.create()

    fun addAll(config: CaptureConfig) {
        for ((key, value) in config.options) options.insertOption(key, value)
    }
}

/** Collects the options of one request state. */
class SessionConfigBuilder(kind: Int) {
    @JvmField val options: CaptureConfigBuilder = CaptureConfigBuilder.create()

    fun addAll(source: CaptureConfigBuilder) {
        for ((key, value) in source.values) options.insertOption(key, value)
    }
}

/** The options, tags and listeners that one request type contributes. */
class RequestState(
    @JvmField val configBuilder: SessionConfigBuilder,
    @JvmField val valueMap: LinkedHashMap<Any?, Any?>,
    @JvmField val valueSet: Set<*>,
    @JvmField val settings: Any?,
) {
    constructor() : this(SessionConfigBuilder(0), LinkedHashMap(), LinkedHashSet<Any?>(), null)
}

/** Camera control options with their tags. */
class RequestBundle(@JvmField val builder: OptionsBuilder, @JvmField val tags: MutableMap<*, *>)

/** A request a session submits: its parameters and tags. */
class RequestInfo(@JvmField val parameters: Map<*, *>, @JvmField val tags: Map<*, *>)

/** Processes the graph's frames. */
interface GraphProcessor

/** Hears the graph's events. */
interface GraphListener

/** The graph's state. */
interface GraphState

/** An open camera: the parameters of its repeating request and its 3A state. */
class CameraGraph {
    @Volatile @JvmField var closed = false
    @Volatile @JvmField var parameters: Map<*, *> = emptyMap<Any, Any>()
    @Volatile @JvmField var tags: Map<*, *> = emptyMap<Any, Any>()
    @Volatile @JvmField var aeRegions: List<*>? = null
    @Volatile @JvmField var afRegions: List<*>? = null
    @Volatile @JvmField var awbRegions: List<*>? = null
    @Volatile @JvmField var locked = false

    /** A session on this graph; a closed graph gives none and throws CancellationException. */
    fun acquireSession(): CameraGraphSession {
        if (closed) throw CancellationException("CameraGraph is closed")
        return CameraGraphSession(this)
    }
}

/** Holds the graph that is current. */
class GraphHolder(@Volatile @JvmField var graph: CameraGraph) {
    fun currentGraph(): CameraGraph = graph
}

/** Keeps each request type's parameters and applies their merge to the current graph. */
class CameraRequestController(
    @JvmField val processorProvider: Supplier<*>,
    @JvmField val listenerProvider: Supplier<*>,
    @JvmField val stateProvider: Supplier<*>,
    @JvmField val graphHolder: GraphHolder,
) {
    @JvmField val graphContext: GraphHolder = graphHolder
    @JvmField val requestStates: MutableMap<RequestType, RequestState> = LinkedHashMap()
    @JvmField val requestBundles: MutableMap<RequestType, RequestBundle> = LinkedHashMap()

    /** Stores the config's options and [values] as the state of [type] and applies all states. */
    fun submitConfig(type: RequestType, values: Map<*, *>, config: CameraConfig): Deferred<Unit> {
        val builder = SessionConfigBuilder(0)
        for ((key, value) in config.options) builder.options.insertOption(key, value)
        requestStates[type] = RequestState(builder, LinkedHashMap(values), LinkedHashSet<Any?>(), null)
        return applyState(combine(requestStates), null)
    }

    /** Makes the merged bundle, over the combined states, the graph's repeating request. */
    fun updateRequest(bundle: RequestBundle, listener: Any?): Deferred<Unit> {
        val states = combine(requestStates)
        return apply(states.configBuilder.options.values + bundle.builder.options.values, states.valueMap + bundle.tags)
    }

    /** Makes the combined state, with the merged bundles over it, the graph's repeating request. */
    fun applyState(state: RequestState, listener: Any?): Deferred<Unit> {
        val bundles = mergeBundles(requestBundles)
        return apply(state.configBuilder.options.values + bundles.builder.options.values, state.valueMap + bundles.tags)
    }

    private fun apply(parameters: Map<*, *>, tags: Map<*, *>): Deferred<Unit> {
        val graph = graphHolder.currentGraph()
        if (graph.closed) return CompletableDeferred<Unit>().apply { completeExceptionally(CancellationException("CameraGraph is closed")) }
        graph.parameters = parameters
        graph.tags = tags
        return CompletableDeferred(Unit)
    }

    companion object {
        /** The outcome when no session could be had for a focus and metering request. */
        @JvmField val canceledResult: Deferred<ControlResult> = CompletableDeferred(ControlResult(ControlStatus.SUBMIT_CANCELLED))

        /** The outcome when no session could be had for a 3A update. */
        @JvmField val fallbackResult: Deferred<ControlResult> = CompletableDeferred(ControlResult(ControlStatus.SUBMIT_FAILED))

        /** One bundle holding every bundle's options and tags; later types win on a shared key. */
        @JvmStatic
        fun mergeBundles(bundles: Map<RequestType, RequestBundle>): RequestBundle {
            val builder = OptionsBuilder(0)
            val tags = LinkedHashMap<Any?, Any?>()
            for (bundle in bundles.values) {
                for ((key, value) in bundle.builder.options.values) builder.options.insertOption(key, value)
                tags.putAll(bundle.tags)
            }
            return RequestBundle(builder, tags)
        }

        /** One state holding every state's options, values and listeners. */
        @JvmStatic
        fun combine(states: Map<RequestType, RequestState>): RequestState {
            val builder = SessionConfigBuilder(0)
            val values = LinkedHashMap<Any?, Any?>()
            val set = LinkedHashSet<Any?>()
            for (state in states.values) {
                builder.addAll(state.configBuilder.options)
                values.putAll(state.valueMap)
                set.addAll(state.valueSet)
            }
            return RequestState(builder, values, set, null)
        }
    }
}
