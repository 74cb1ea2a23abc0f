/*
 * Holds one suspendable block whose behaviour is picked by an integer kind, covering camera pipe
 * queries, crop and image loading, gesture and scroll dispatch, stored preferences, calendar
 * attendee lookup, popup tracking and constraint tracking. Each call goes through invoke, which
 * uses create to build a fresh instance holding the same primary and secondary values. For some
 * kinds, create puts the invocation argument into primary instead. invokeSuspend then starts
 * runKind as a nested coroutine, and runKind casts primary and secondary to the types its branch
 * needs. The label field records whether the body has already started, so a resume either starts
 * it or returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.camera

import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.calendar.CalendarException
import app.calendar.model.AttendeeRecord
import app.calendar.repository.AttendeeQuery
import app.camera.callbacks.CloseAction
import app.camera.holder.PipeHandle
import app.camera.pipe.FormatNames
import app.camera.pipe.PipeInstance
import app.camera.pipe.compat.AvailabilityForwarder
import app.camera.pipe.compat.AvailabilityListener
import app.camera.pipe.compat.CameraCommand
import app.camera.pipe.compat.CameraCommandHandler
import app.camera.pipe.compat.CameraIdSource
import app.camera.pipe.compat.CameraManagerAdapter
import app.camera.pipe.compat.CloseCameraCommand
import app.camera.pipe.compat.OpenCameraCommand
import app.camera.pipe.compat.ReleaseCameraCommand
import app.camera.pipe.compat.ReopenCameraCommand
import app.camera.pipe.compat.StateForwarder
import app.camera.pipe.config.PipeComponent
import app.camera.pipe.threads.PipeThreads
import app.camera.queue.PruningProcessingQueue
import app.camera.util.isLogEnabled
import app.camera.util.propagateTo
import app.common.ListenerRemoval
import app.crop.BitmapTools
import app.crop.CropJob
import app.crop.CropOutcome
import app.crop.DeliverTask
import app.crop.ImageLoadJob
import app.crop.LoadOutcome
import app.crop.RotatedImage
import app.crop.exif.ExifData
import app.storage.EditBlock
import app.storage.JavaDataStorage
import app.ui.animation.AnimationPolicy
import app.ui.frames.FrameClocks
import app.ui.geometry.Offsets
import app.ui.gestures.DragAxis
import app.ui.gestures.DragDelta
import app.ui.gestures.DragEventLoop
import app.ui.gestures.DragNode
import app.ui.gestures.DragThresholds
import app.ui.gestures.GestureLambda
import app.ui.gestures.ScrollGestureNode
import app.ui.gestures.ScrollSettler
import app.ui.gestures.ScrollableHandle
import app.ui.interaction.InteractionEnd
import app.ui.interaction.InteractionSink
import app.ui.interaction.InteractionStart
import app.ui.lambdas.CollectorTask
import app.ui.lambdas.ScopedTask
import app.ui.mutation.MutateLambda
import app.foundation.MutationPriority
import app.ui.popup.AnchoredPopupView
import app.ui.popup.IgnoreFrame
import app.util.collectWith
import app.util.pairs.ObjectPair
import app.work.constraints.ConstraintController
import app.work.constraints.ConstraintListener
import app.work.logging.WorkLogger
import app.work.trackers.TrackerLog
import com.google.firebase.messaging.x_2
import expo.modules.calendar.next.ExpoCalendarAttendee
import expo.modules.calendar.next.ExpoCalendarEvent
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 * For receiver-based kinds, [create] stores the receiver in [primary].
 */
class CameraSuspendLambda(
    var primary: Any?,
    val secondary: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * State of the small state machine in invokeSuspend: 0 means the body has not started, 1 means
     * it has started and the next resume carries its result; any other value is rejected.
     */
    var label: Int = 0

    /**
     * Kind 1: the session owner becomes primary and the list passed to the request controller
     * becomes secondary.
     */
    constructor(
        owner: CameraSessionOwner,
        completion: Continuation<*>?,
        listOfPreviewDeferredResults: List<*>
    ) : this(owner, listOfPreviewDeferredResults, completion, 1)

    /**
     * For receiver kinds, primary stays null here and is filled by create with the invocation
     * argument.
     */
    constructor(secondary: Any?, completion: Continuation<*>?, kind: Int) : this(null, secondary, completion, kind)

    /**
     * Kind 4: primary is a suspend block that yields a Deferred, and its outcome is forwarded into
     * target.
     */
    constructor(
        block: suspend () -> Deferred<Any?>,
        target: CompletableDeferred<Any?>,
        completion: Continuation<*>?
    ) : this(block, target, completion, 4)

    /**
     * Kind 19: the pair is primary and the task is secondary; both feed the MutateLambda built in
     * runKind.
     */
    constructor(pair: ObjectPair, task: ScopedTask, completion: Continuation<*>?) : this(pair, task, completion, 19)

    override operator fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        // A new instance is built for every call, so concurrent or repeated invocations never
        // share one label or primary.
        return (this.create(value, completion) as CameraSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns a copy ready to run; it is cast to Continuation<Unit> because the SuspendLambda
     * machinery expects that type.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (kind) {
            // These kinds are receiver lambdas (scope, producer or command), so the incoming value
            // becomes primary and the fixed context stays in secondary.
            6, 7, 10, 11, 12, 13, 20, 22, 25, 27, 28 ->
                CameraSuspendLambda(secondary, completion, kind).also { it.primary = value }
            else -> CameraSuspendLambda(primary, secondary, completion, kind)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Called once to start the body and again when the nested body resumes this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                // Rethrows a failure delivered to the starting resume before any work is done.
                result.getOrThrow()
                // Set before starting so that the resume from the nested body lands in the branch
                // that only returns its result.
                label = 1
                // The body runs as a nested coroutine that resumes this one with its result.
                val body: suspend () -> Any? = { runKind() }
                // Either returns the body's value at once, or returns the suspension marker and
                // later resumes this coroutine through label 1.
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            // Hands back the finished body's value, or rethrows its exception to the caller.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Each branch reads primary and secondary as the types that the matching constructor or create
     * stored; a mismatched kind fails with ClassCastException.
     */
    private suspend fun runKind(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: waits for the submitted request's job to finish, then drops it from the
                // tracker's pending set, so a request stays pending until its job completes.
                val request = primary as SubmittedRequest
                request.job.join()
                (secondary as RequestTracker).pendingRequests.remove(request)
                Unit
            }
            1 -> {
                // Kind 1: the value returned is what the deferred from the request controller
                // completes with, so the caller suspends until submission results are ready.
                val owner = primary as CameraSessionOwner
                val previewDeferredResultsDeferred = owner.requestController.submit(secondary as List<*>)
                previewDeferredResultsDeferred.await()
            }
            2 -> {
                // Kind 2: asks the pipe's config validator whether a graph configuration is
                // supported and returns a Boolean.
                val pipe = (primary as PipeHandle).instance as PipeInstance
                val query = secondary as FeatureQuery
                val graphConfig = query.graphConfig
                // The validator is fetched under the pipe lock so a concurrent close is seen;
                // check throws IllegalStateException when the pipe is already closed.
                val validator = synchronized(pipe.lock) {
                    check(!pipe.closed)
                    (pipe.dependencies.componentProvider.get() as PipeComponent).configValidator
                }
                // Validation runs outside the lock, so a slow validator does not block other users
                // of the pipe.
                val queryResult = checkNotNull(validator).validate(graphConfig)
                val status = queryResult.status
                // The stream descriptions are built only when debug logging for this tag is on,
                // which avoids string work otherwise.
                if (isLogEnabled(Log.DEBUG, "CXCP")) {
                    val streams = query.graphConfig.streams.map { stream ->
                        stream.outputs.map { output ->
                            "size=" + output.size + ", format=" + FormatNames.describe(output.format) +
                                ", dynamicRangeProfile=" + output.dynamicRangeProfile
                        }
                    }
                    // Only status codes 1 and 2 have names here; every other value logs as
                    // UNKNOWN.
                    val statusName = if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN"
                    Log.d(
                        "CXCP",
                        StringBuilder("FeatureCombinationQueryImpl#isSupported: result = ")
                            .append(statusName as Any)
                            .append(" for sessionParameters = ").append(query.graphConfig.sessionParameters)
                            .append(" and streams = ")
                            .append(streams).toString()
                    )
                }
                // Only status 1 yields true; unsupported and unknown both give false.
                queryResult.status == 1
            }
            3 -> {
                // Kind 3: waits for every still-capture deferred in primary and returns their
                // results in list order; secondary is used only in the log text.
                if (isLogEnabled(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from " + secondary)
                }
                // awaitAll fails as soon as any deferred fails, so one failed capture fails the
                // whole list.
                val results = (primary as List<Deferred<Any?>>).awaitAll()
                if (isLogEnabled(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from " + secondary + " done")
                }
                results
            }
            4 -> {
                // Kind 4: runs the block and forwards its Deferred's outcome into the
                // CompletableDeferred in secondary.
                val deferred = (primary as suspend () -> Deferred<Any?>).invoke()
                deferred.propagateTo(secondary as CompletableDeferred<Any?>)
                Unit
            }
            5 -> {
                // Kind 5: forwards each produced deferred to the target at the same index; targets
                // must have at least as many entries as deferreds, or indexing throws.
                val deferreds = (primary as DeferredBatch).invoke()
                val targets = secondary as ArrayList<*>
                deferreds.forEachIndexed { index, deferred ->
                    (deferred as Deferred<Any?>).propagateTo(targets[index] as CompletableDeferred<Any?>)
                }
                Unit
            }
            6 -> {
                // Kind 6: crops from the job's uri when one is set, otherwise from its in-memory
                // bitmap, then resizes and hands delivery to a ScopedTask on the IO dispatcher.
                val scope = primary as CoroutineScope
                val job = secondary as CropJob
                try {
                    // A cancelled scope returns without delivering anything, so the job then gets
                    // no outcome.
                    if (!scope.isActive) {
                        return Unit
                    }
                    val uri = job.uri
                    val cropped = if (uri != null) {
                        BitmapTools.cropFromUri(
                            job.context, uri, job.cropPoints, job.degreesRotated, job.originalWidth,
                            job.originalHeight, job.fixAspectRatio, job.aspectRatioX, job.aspectRatioY,
                            job.requestedWidth, job.requestedHeight, job.flipHorizontally, job.flipVertically
                        )
                    } else {
                        val bitmap = job.bitmap
                        // With neither a uri nor a bitmap there is nothing to crop, so an outcome
                        // with no bitmap and no error is delivered at once.
                        if (bitmap == null) {
                            job.deliver(CropOutcome(null, null, null, 1))
                            return Unit
                        }
                        BitmapTools.cropBitmap(
                            bitmap, job.cropPoints, job.degreesRotated, job.fixAspectRatio,
                            job.aspectRatioX, job.aspectRatioY, job.flipHorizontally, job.flipVertically
                        )
                    }
                    // Resizing to the requested width and height happens before launch, so the
                    // launched task only receives the finished bitmap.
                    val resized = BitmapTools.resize(
                        cropped.bitmap as Bitmap, job.requestedWidth, job.requestedHeight, job.resizeOptions
                    )
                    scope.launch(
                        Dispatchers.IO,
                        block = ScopedTask(job, resized, cropped, null, 4) as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: Exception) {
                    // Any failure in cropping or resizing is delivered as an outcome carrying the
                    // exception instead of propagating.
                    job.deliver(CropOutcome(null, null, e, 1))
                }
                Unit
            }
            7 -> {
                // Kind 7: decodes a sampled bitmap, works out its rotation and flips from EXIF
                // orientation, and delivers the result on the main dispatcher.
                val scope = primary as CoroutineScope
                val job = secondary as ImageLoadJob
                val context = job.context
                val uri = job.uri
                try {
                    // Checked before and after the costly decode, so a cancelled scope stops
                    // without delivering an outcome.
                    if (!scope.isActive) {
                        return Unit
                    }
                    val sampled = BitmapTools.decodeSampledBitmap(context, uri, job.width, job.height)
                    if (!scope.isActive) {
                        return Unit
                    }
                    val bitmap = sampled.bitmap as Bitmap
                    // An unreadable EXIF block counts as no orientation data instead of failing
                    // the load.
                    val exif = try {
                        context.contentResolver.openInputStream(uri)?.use { stream -> ExifData(stream) }
                    } catch (e: Throwable) {
                        null
                    }
                    val rotated = if (exif != null) {
                        // Standard EXIF orientation values: for example 6 gives 90 degrees with no
                        // flip, 5 gives 90 degrees plus a horizontal flip, 7 gives 90 degrees plus
                        // a vertical flip, 3 gives 180 and 8 gives 270; missing or 1 gives 0.
                        val orientation = exif.getInt(1, "Orientation")
                        val degrees = when (orientation) {
                            3 -> 180
                            5, 6, 7 -> 90
                            8 -> 270
                            else -> 0
                        }
                        val flipHorizontally = orientation == 2 || orientation == 5
                        val flipVertically = orientation == 4 || orientation == 7
                        RotatedImage(bitmap, degrees, flipHorizontally, flipVertically)
                    } else {
                        RotatedImage(bitmap, 0, false, false)
                    }
                    val outcome = LoadOutcome(
                        uri, rotated.bitmap as Bitmap, sampled.sampleSize, rotated.degrees,
                        rotated.flipHorizontally, rotated.flipVertically, null
                    )
                    withContext(
                        Dispatchers.Main,
                        DeliverTask(job, outcome, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                } catch (e: Exception) {
                    // A failed load still reaches the job on the main dispatcher, with no bitmap,
                    // zero sample size and the exception.
                    val outcome = LoadOutcome(uri, null, 0, 0, false, false, e)
                    withContext(
                        Dispatchers.Main,
                        DeliverTask(job, outcome, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                }
                Unit
            }
            8 -> {
                (primary as InteractionSink).emit(secondary as InteractionStart)
                Unit
            }
            9 -> {
                (primary as InteractionSink).emit(secondary as InteractionEnd)
                Unit
            }
            10 -> {
                // Kind 10: registers an availability callback that forwards into the producer,
                // then keeps the flow open until the collector closes it.
                val source = secondary as x_2
                val threads = source.X as PipeThreads
                val producer = primary as ProducerScope<Any?>
                val callback = AvailabilityForwarder(producer)
                val manager = (source.y as Provider<*>).get() as CameraManager
                // The Executor overload of registerAvailabilityCallback needs API 28; older
                // devices use the Handler overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val executor = threads.lazyExecutor.value
                    manager.registerAvailabilityCallback(executor, callback)
                } else {
                    manager.registerAvailabilityCallback(callback, threads.handler())
                }
                // awaitClose suspends until the channel closes, then runs the CloseAction given
                // the manager and callback.
                producer.awaitClose(CloseAction(manager, 8, callback) as () -> Unit)
                Unit
            }
            11 -> {
                // Kind 11: the same registration pattern, but the manager and threads come from
                // the adapter and the close action gets the adapter itself.
                val source = secondary as CameraManagerAdapter
                val threads = source.threads
                val manager = source.manager
                val producer = primary as ProducerScope<Any?>
                val listener = AvailabilityListener(producer, source)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    manager.registerAvailabilityCallback(threads.executor, listener)
                } else {
                    manager.registerAvailabilityCallback(listener, threads.handler())
                }
                producer.awaitClose(CloseAction(source, 9, listener) as () -> Unit)
                Unit
            }
            12 -> {
                // Kind 12: registers a listener, then emits the cached camera ids if present,
                // otherwise ids read freshly; a null read emits nothing.
                val producer = primary as ProducerScope<Any?>
                val source = secondary as CameraIdSource
                val listener = AvailabilityListener(source, producer)
                val manager = source.managerProvider.get() as CameraManager
                manager.registerAvailabilityCallback(listener, source.threads.handler())
                // The cache is read under its lock, and the ids are emitted after the lock is
                // released.
                val cached = synchronized(source.cacheLock) {
                    source.cachedIds
                }
                if (cached != null) {
                    CameraIdSource.emitIds(producer, cached)
                } else {
                    val ids = source.readIds()
                    if (ids != null) {
                        CameraIdSource.emitIds(producer, ids)
                    }
                }
                // Keeps the producer open so the listener can keep emitting until the collector
                // stops.
                producer.awaitClose(CloseAction(manager, 10, listener) as () -> Unit)
                Unit
            }
            13 -> {
                // Kind 13: sends each command to the handler method for its type; any other
                // CameraCommand subtype is ignored.
                val command = primary as CameraCommand
                val handler = secondary as CameraCommandHandler
                when (command) {
                    is OpenCameraCommand -> handler.handleOpen(command)
                    is CloseCameraCommand -> handler.handleClose(command)
                    is ReopenCameraCommand -> handler.handleReopen(command)
                    is ReleaseCameraCommand -> handler.handleRelease(command)
                }
                Unit
            }
            14 -> {
                (primary as Flow<Any?>).collect(StateForwarder(1, secondary) as FlowCollector<Any?>)
                Unit
            }
            15 -> {
                // Kind 15: runs a preferences edit through the data store, rejecting nested edits.
                val storage = primary as JavaDataStorage
                val editing = storage.editing
                // The flag is checked before edit is entered, so a nested call fails fast with
                // this message.
                if (editing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                editing.set(true)
                try {
                    storage.dataStore.edit(
                        EditBlock(secondary as Function1<*, *>, null) as suspend (MutablePreferences) -> Unit
                    )
                } finally {
                    // Cleared in finally so a failed edit does not leave the flag set and block
                    // every later edit.
                    editing.set(false)
                }
            }
            16 -> {
                // Kind 16: reads the first preferences snapshot and returns the Long stored under
                // the key in secondary, or -1 when there is no snapshot or no value.
                val preferences = (primary as JavaDataStorage).dataStore.data.firstOrNull()
                preferences?.get(secondary as Preferences.Key<Long>) ?: -1L
            }
            17 -> {
                // Kind 17: logs the item, then passes it to the queue's processor and waits for it
                // to finish.
                val item = secondary
                Log.d("CXCP", "PruningProcessingQueue: Processing " + item)
                ((primary as PruningProcessingQueue).processor as suspend (Any?) -> Any?).invoke(item)
                Unit
            }
            18 -> {
                // Kind 18: turns a drag offset into a single-axis amount for the node; for example
                // offset (3, -8) on a reversed vertical node becomes (-3, 8), so 8 is dispatched.
                val node = primary as DragNode
                val offset = (secondary as DragDelta).offset
                val scaled = if (node.isReversed()) {
                    Offsets.times(offset, -1.0f)
                } else {
                    Offsets.times(offset, 1.0f)
                }
                val amount = if (node.orientation == DragAxis.Vertical) Offsets.y(scaled) else Offsets.x(scaled)
                DragNode.dispatchDelta(node, amount)
                Unit
            }
            19 -> {
                val pair = primary as ObjectPair
                // Kind 19: coroutineScope returns only after the MutateLambda and any children it
                // starts have finished.
                coroutineScope(
                    MutateLambda(MutationPriority.UserInput, pair.second, secondary, pair.first, null)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            20 -> {
                // Kind 20: takes drag events from the loop's channel one at a time until the scope
                // is cancelled, converting the thresholds to pixels for each event.
                val scope = primary as CoroutineScope
                val loop = secondary as DragEventLoop
                try {
                    while (scope.coroutineContext.isActive) {
                        val event = loop.events.receive()
                        val start = loop.density.toPx(DragThresholds.start)
                        val end = loop.density.toPx(DragThresholds.end)
                        DragEventLoop.process(loop, loop.scrollLogic, event, start, end)
                    }
                } finally {
                    // Clears the loop's job reference however the loop ends, whether by
                    // cancellation or by an exception from receive or process.
                    loop.job = null
                }
                Unit
            }
            21 -> {
                (primary as ScrollableHandle).scrollLogic.scroll(
                    MutationPriority.UserInput,
                    secondary as Function2<Any?, Any?, Any?>
                )
                Unit
            }
            22 -> {
                // Kind 22: starts a gesture coroutine, waits for one value from the channel and
                // returns it; the gesture job is cancelled whether the receive succeeds or fails.
                val job = (primary as CoroutineScope).launch(
                    block = GestureLambda(2, null, 0) as suspend CoroutineScope.() -> Unit
                )
                try {
                    (secondary as ReceiveChannel<Any?>).receive()
                } finally {
                    job.cancel()
                }
            }
            23 -> {
                // Kind 23: flips the offset when the delta is inverted, then dispatches it as a
                // drag to the node's scroll logic.
                val delta = primary as DragDelta
                val factor = if (delta.inverted) -1.0f else 1.0f
                val scrollLogic = (secondary as ScrollGestureNode).scrollLogic
                val scaled = Offsets.times(delta.offset, factor)
                scrollLogic.dispatchDrag(scaled, false)
                Unit
            }
            24 -> {
                (primary as Job).join()
                (secondary as ScrollSettler).settle()
                Unit
            }
            25 -> {
                // Kind 25: loads attendee records on the IO dispatcher and wraps each in an
                // ExpoCalendarAttendee.
                val event = secondary as ExpoCalendarEvent
                val attendees = runCatching {
                    val records = withContext(
                        Dispatchers.IO,
                        AttendeeQuery(event.Y, event.u0, null, 1) as suspend CoroutineScope.() -> Iterable<*>
                    )
                    records.map { record -> ExpoCalendarAttendee(record as AttendeeRecord, event.Z_2, event.Y) }
                }
                val error = attendees.exceptionOrNull()
                // Any failure, from the query or from the mapping, is rethrown as a
                // CalendarException with the original as its cause.
                if (error != null) {
                    throw CalendarException("Attendees could not be found", error)
                }
                attendees.getOrThrow()
            }
            26 -> {
                // Kind 26: collects primary through a CollectorTask built with secondary.
                collectWith(primary, CollectorTask(1, secondary))
                Unit
            }
            27 -> {
                // Kind 27: once per frame, while the scope is active, compares the anchor's screen
                // position with the last one and repositions the popup only when it moved.
                val scope = primary as CoroutineScope
                val popup = secondary as AnchoredPopupView
                while (scope.isActive) {
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    FrameClocks.clockOf(coroutineContext).withFrameNanos(IgnoreFrame)
                    // The last location is a shared array that getLocationOnScreen overwrites in
                    // place, so the old coordinates are copied out first.
                    val location = popup.lastLocation
                    if (!popup.isAttachedToWindow) {
                        // A detached popup skips the comparison but keeps waiting for frames, so
                        // tracking resumes when it is attached again.
                        continue
                    }
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.anchor.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                Unit
            }
            28 -> {
                // Kind 28: registers a constraint listener with the controller's tracker and keeps
                // the flow open until it closes.
                val producer = primary as ProducerScope<Any?>
                val controller = secondary as ConstraintController
                val listener = ConstraintListener(controller, producer)
                val tracker = controller.tracker
                // Adding under the tracker lock ensures only the first listener reads the initial
                // state and starts tracking.
                synchronized(tracker.lock) {
                    // A listener that is already present is not added again, so it gets no
                    // duplicate initial notification.
                    if (tracker.listeners.add(listener)) {
                        if (tracker.listeners.size == 1) {
                            tracker.state = tracker.readState()
                            WorkLogger.get().debug(
                                TrackerLog.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.state
                            )
                            tracker.startTracking()
                        }
                        // Every newly added listener is sent the current state at once instead of
                        // waiting for the next change.
                        listener.onConstraintChanged(tracker.state)
                    }
                }
                // On close, the listener is removed through ListenerRemoval.
                producer.awaitClose(ListenerRemoval(controller, 1, listener) as () -> Unit)
                Unit
            }
            else -> {
                // Every other kind runs a BackgroundLambda on the IO dispatcher, passing secondary
                // first and primary second.
                withContext(
                    Dispatchers.IO,
                    BackgroundLambda(secondary, primary, null, 12) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
        }
    }
}
