package camera

/** The process camera provider: releases the cameras its host opened. */
class CameraLifecycleProvider(@JvmField var cameraHost: Any?, @JvmField val cameraRepository: CameraRepository) {
    /** The keys this provider owns; null means every registered one. */
    @JvmField var ownedKeys: Collection<Any?>? = null

    fun resetState() {
        ownedKeys = null
    }
}

/** The opened cameras by key. */
class CameraRepository {
    @JvmField val lock = Any()
    @JvmField val cameraMap = LinkedHashMap<Any?, Any?>()
    val released = ArrayList<Any?>()

    fun release(camera: Any?) {
        released.add(camera)
        cameraMap.values.remove(camera)
    }
}
