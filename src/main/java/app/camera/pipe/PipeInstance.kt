package app.camera.pipe

import javax.inject.Provider

/** A camera pipe: [closed] is guarded by [lock]; its components come from [dependencies]. */
class PipeInstance(@JvmField val dependencies: Dependencies) {
    @JvmField val lock = Any()
    @JvmField var closed = false

    class Dependencies(@JvmField val componentProvider: Provider<*>)
}
