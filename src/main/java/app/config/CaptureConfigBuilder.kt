package app.config

/** A mutable set of camera options, each option mapped to its value. */
class CaptureConfigBuilder private constructor() {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun insertOption(option: Any?, value: Any?) {
        values[option] = value
    }

    fun retrieveOption(option: Any?, defaultValue: Any?): Any? = if (values.containsKey(option)) values[option] else defaultValue

    fun removeOption(option: Any?) {
        values.remove(option)
    }

    companion object {
        @JvmStatic
        fun create() = CaptureConfigBuilder()
    }
}

/** Camera options a caller sets, each option mapped to its value. */
class CameraConfig(@JvmField val options: Map<*, *>)
