/*
 * Runs the coroutine bodies for several features: capture-request submission with a retry queue,
 * mutex-guarded exclusive work, locked text extraction, an animator-scale stream, a repeating
 * spring animation, and an HMAC computation reported through a promise. The class can be called as
 * a suspend function of a scope, but its invoke body is empty, so the work is done by the separate
 * methods. runCapture and drainRequests share the camera's requestMutex and pendingRequests queue.
 * runCapture queues requests it cannot submit, and drainRequests submits them once a session is
 * ready.
 */
package app.camera

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import app.animation.AnimationHandle
import app.animation.Spring
import app.hash.HashJob
import app.hash.HashRequestOptions
import app.hash.HmacComputer
import app.layout.TargetNode
import app.layout.TargetState
import util.LogFilter
import app.motion.SpringStepTask
import app.mutex.ExclusiveRunner
import app.mutex.RunOwner
import app.mutex.RunPriority
import app.platform.AnimationScaleObserver
import app.serialization.ValueHolder
import holders.ValueState
import ui.ItemState
import ui.ValueHolder as ItemValueHolder
import kotlin.coroutines.Continuation
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.preeternal.filehash.FileHashModule
import expo.modules.pdftextextractor.ExtractOptions
import java.io.FileNotFoundException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class CoroutineTaskRunner() : suspend (CoroutineScope) -> Unit {

    /** The Compose item-state task that QueryEventSuspend kind 1 launches; its state is not read here. */
    constructor(state: ValueState, items: List<*>, item: ItemState, holder: ItemValueHolder, completion: Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
    }

    /**
     * A null previousSession means any active session is accepted. A request that is not submitted
     * goes into the queue instead.
     */
    suspend fun runCapture(
        camera: StillCaptureControl,
        request: CaptureRequest,
        previousSession: CaptureSession?
    ) {
        val session = camera.activeSession
        // Submit right away only when a different session than the failed one is active
        if (session != null && session != previousSession) {
            val job = camera.submitRequest(request, session)
            // The method returns without queueing, so this request is tracked only through its
            // job's completion handler.
            job.invokeOnCompletion(SubmitCompletionHandler(camera, job, request, session, 0))
            return
        }
        camera.requestMutex.withLock {
            // Adding under requestMutex keeps this from interleaving with drainRequests, which
            // polls under the same lock.
            camera.pendingRequests.add(request)
        }
        if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d("CXCP", "StillCaptureRequestControl: failed to submit $request, will be retried with a future UseCaseCamera")
        }
    }

    suspend fun drainRequests(camera: StillCaptureControl) {
        // When there is no session, or awaitReady returns false, the queue is left untouched for a
        // later call.
        val session = camera.activeSession ?: return
        if (!session.awaitReady()) {
            return
        }
        camera.requestMutex.withLock {
            // All queued requests go to the same session, each with its own handler. For example,
            // three queued requests produce three jobs. New requests wait on the lock until the
            // queue is empty.
            while (camera.pendingRequests.isNotEmpty()) {
                val pending = camera.pendingRequests.poll()
                if (pending != null) {
                    val job = camera.submitRequest(pending, session)
                    job.invokeOnCompletion(SubmitCompletionHandler(camera, job, pending, session, 0))
                }
            }
        }
    }

    suspend fun <R> runExclusive(
        scope: CoroutineScope,
        priority: RunPriority,
        runner: ExclusiveRunner,
        block: suspend () -> R
    ): R {
        // The !! throws if the scope's context has no Job. tryClaim is called before waiting on
        // the mutex.
        val owner = RunOwner(priority, scope.coroutineContext[Job]!!)
        runner.tryClaim(owner)
        return runner.mutex.withLock {
            try {
                block()
            } finally {
                // Release ownership unless another owner has already taken over
                val current = runner.currentOwner
                // The compareAndSet is retried only while this owner is still current. Once
                // another owner is set, the loop exits and leaves that owner in place.
                while (!current.compareAndSet(owner, null) && current.get() === owner) {
                }
            }
        }
    }

    suspend fun extractText(
        source: String,
        options: ExtractOptions,
        extractor: ValueHolder
    ): String {
        // Holding the holder's mutex lets only one extraction per holder run at a time.
        return extractor.mutex.withLock {
            extractor.extract(source, options)
        }
    }

    suspend fun observeAnimatorScale(
        collector: FlowCollector<Float>,
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        changes: Channel<Unit>,
        context: Context
    ) {
        // The finally block unregisters the observer whether the loop ends by the channel closing,
        // by cancellation or by an exception.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Emit the current scale each time the observer signals a change
            val iterator = changes.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                // When the setting is absent, 1.0f is emitted.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    suspend fun animateSpring(
        scope: CoroutineScope,
        animation: AnimationHandle,
        targets: List<Any?>,
        anchor: TargetNode,
        state: TargetState
    ) {
        val spring = Spring(0.6f, 200.0f, 0.1f)
        // The loop only ends through cancellation. Each step starts at least 650 ms after the
        // last: a 400 ms step leads to the next launch at 650 ms, while a 900 ms step delays it to
        // 900 ms.
        while (true) {
            val job = scope.launch(block = SpringStepTask(animation, spring, targets, anchor, state, null, 9))
            delay(650)
            job.join()
        }
    }

    suspend fun computeHash(
        id: HashJob?,
        module: FileHashModule,
        map: ReadableMap,
        algorithm: String,
        hmac: HmacComputer,
        path: String,
        promise: Promise
    ) {
        try {
            // The checks before and after the HMAC make a cancel during the work reject with
            // E_CANCELLED instead of resolving. A null id skips both checks.
            id?.throwIfCancelled()
            val hashOpts: HashRequestOptions = module.parseHashOptions(map)
            val forAlgorithm = module.validateAlgorithm(algorithm)
            val hmacResult = hmac.computeHmacWithCallback(path, forAlgorithm, hashOpts, id)
            id?.throwIfCancelled()
            promise.resolve(hmacResult)
        } catch (e: IllegalArgumentException) {
            promise.reject("E_INVALID_ARGUMENT", e.message, e)
        } catch (e2: NoSuchAlgorithmException) {
            promise.reject("E_UNSUPPORTED_ALGORITHM", "Unsupported algorithm: " + algorithm, e2)
        } catch (e3: FileNotFoundException) {
            promise.reject("E_FILE_NOT_FOUND", "File not found or cannot open: " + path, e3)
        } catch (e4: CancellationException) {
            promise.reject("E_CANCELLED", "Hash computation cancelled")
        } catch (th: Exception) {
            // Any other exception raised after the job was flagged as cancelled is reported as a
            // cancellation, not as a hash failure.
            if (id != null && id.cancelled.get()) {
                promise.reject("E_CANCELLED", "Hash computation cancelled")
            } else {
                promise.reject("E_HASH_FAILED", "Failed to compute hash for algorithm " + algorithm, th)
            }
        } finally {
            // finishOperation runs for every outcome, including success.
            module.finishOperation(id)
        }
    }
}
