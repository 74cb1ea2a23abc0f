/* Stand-in for CameraX's UseCase under its short name: q merges a use case's configs. */
package L

open class J0_2 {
    /** The camera's config overlaid with the extended one: a key in both takes the extended value. */
    fun q(cameraInfo: R.C_2?, extended: R.Y0_2?, camera: R.Y0_2?): R.Y0_2 =
        R.Y0_2(LinkedHashMap<Any?, Any?>().apply {
            camera?.let { putAll(it.options) }
            extended?.let { putAll(it.options) }
        })
}
