package pipeline

/** A snapshot's options: each option mapped to its value. */
class OptionSet(private val values: Map<String, Any?>) {
    fun retrieve(option: String, defaultValue: Any?): Any? = if (values.containsKey(option)) values[option] else defaultValue
}

/** One capture config and its options. */
class ConfigEntry(@JvmField val options: OptionSet) {
    companion object {
        const val QUALITY_OPTION = "camerax.core.captureConfig.jpegQuality"
        const val ROTATION_OPTION = "camerax.core.captureConfig.rotation"
    }
}

/** Holds the host that a request reaches its session through. */
class RequestHolder(@JvmField val host: Any?)
