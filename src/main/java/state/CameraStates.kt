package state

import androidx.lifecycle.LiveData
import concurrentfutures.FutureCompleter
import image.CameraUnit
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import usecase.UseCaseRegistry

/** A camera's info: its state as live data. */
class CameraInfo(@JvmField val state: LiveData) {
    fun getCameraState(): LiveData = state
}

/** A camera in use: its info. */
class CameraEntry(private val info: CameraInfo) {
    fun getCameraInfo() = info
}

/** A camera that state callbacks are registered on. */
class CameraWrapper : CameraUnit()

/** Told of a camera's state. */
fun interface StateCallback {
    fun onState(state: Any?)
}

/** Told of each new value of a source, or of its failure. */
interface StateObserver {
    fun onNewData(value: Any?)

    fun onError(error: Throwable)
}

/** A source whose value is given by a future. */
class ValueSource(@JvmField val future: SettledValue)

/** The value a settled future gave. */
class SettledValue(@JvmField val value: Any?)

/** Holds one value of a camera session. */
class CameraSessionOwner(@JvmField val value: Any?)

/** Tracks cameras being released; the release future completes when none is left. */
class ReleaseTracker {
    @JvmField val lock = Any()
    @JvmField val pendingEntries: MutableSet<CameraEntry> = LinkedHashSet()
    @JvmField var releaseCompleter: FutureCompleter? = null
    @JvmField var releaseFuture: CompletableFuture<Any?>? = null
}

/** Removes use cases from a registry. */
class UseCaseRemover(@JvmField val registry: UseCaseRegistry)

/** A surface whose users are counted; its termination future completes once it is closed and unused. */
class TrackedSurface(@JvmField val terminationFuture: Future<*>) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var useCount = 0
    @JvmField var lastLog: String? = null

    fun logCounts(active: Int, total: Int, message: String) {
        lastLog = "$message[total_surfaces=$total, used_surfaces=$active](${this})"
        util.LogFilter.debug("DeferrableSurface", lastLog)
    }

    companion object {
        @JvmField val activeCount = AtomicInteger()
        @JvmField val totalCount = AtomicInteger()
    }
}
