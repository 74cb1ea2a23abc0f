package app.collections

/**
 * The empty, read-only map: annotation descriptors pass it when an annotation has no arguments,
 * and a schema with no columns uses it as its column map. All four names are the same map.
 */
class AnnotationTarget private constructor() {
    companion object {
        @JvmField
        val DEFAULT: Map<String, Nothing> = emptyMap()

        @JvmField
        val INSTANCE: Map<String, Nothing> = DEFAULT

        @JvmField
        val FIELD: Map<String, Nothing> = DEFAULT

        @JvmField
        val VALUE: Map<String, Nothing> = DEFAULT
    }
}
