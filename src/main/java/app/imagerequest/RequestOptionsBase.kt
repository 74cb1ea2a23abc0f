package app.imagerequest

import app.downsample.ScaleTransform

/**
 * The options an image request carries: a scale transform, whether it only scales, and keyed options.
 */
open class RequestOptionsBase {
    @JvmField var scaleOnly = false
    @JvmField var transform: ScaleTransform? = null
    @JvmField val options = OptionSet()

    fun scaleTransform(transform: ScaleTransform): RequestOptionsBase {
        this.transform = transform
        return this
    }
}

/**
 * Keyed request options; set returns the set itself.
 */
class OptionSet {
    @JvmField
    val values = LinkedHashMap<Any, Any?>()

    fun set(key: Any, value: Any?): OptionSet {
        values[key] = value
        return this
    }
}
