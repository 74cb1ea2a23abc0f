package config

/** A template id; two sets are equal when their values are. */
data class ParameterSet(@JvmField val value: Int)

/** How strongly a session asks for an option. */
enum class Priority : base.RequestMode { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }

/** Settings a reprocess session is built with. */
class SessionConfig(@JvmField val parameters: Map<*, *> = emptyMap<Any, Any>())

/** A stream's settings. */
class StreamConfig(@JvmField val parameters: Map<*, *> = emptyMap<Any, Any>())
