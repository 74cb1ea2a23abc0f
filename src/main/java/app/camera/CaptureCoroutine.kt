/*
 * Runs one of many unrelated suspend tasks, chosen by caseIndex, in a single function object. The
 * tasks include camera request submission and opening, barcode scanning, image saving and loading,
 * share handling, pending error upload, directory copying and several collection loops. Each
 * constructor fixes a case number and stores its inputs in four untyped slots (owner, items,
 * extra, callback), plus quality. invoke reads caseIndex and casts the slots back to the types
 * that case expects, either inline or in a private helper. Create the object with the constructor
 * that matches the case, then call invoke; cases that use the scope argument expect a
 * CoroutineScope.
 */
package app.camera

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Base64
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.glance.appwidget.action.ActionCallback
import app.systemintegration.jobs.SystemIntegrationLambda
import expo.modules.imagemanipulator.ManipulateOptions
import expo.modules.kotlin.Promise
import expo.modules.securestore.SecureStoreModule
import expo.modules.securestore.SecureStoreOptions
import expo.modules.systemintegration.ShareReceiverActivity
import expo.modules.ui.graphics.ImageSource
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageErrorEvent
import expo.modules.ui.image.ImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import share.ShareActivityFinisher
import share.ShareDialogCancelListener
import share.SharedFileCleaner

/**
 * The slots carry no types, so a caseIndex paired with the wrong slot layout only fails at invoke,
 * with a ClassCastException on the first cast. quality is read only by case 17, and every other
 * constructor passes 0 for it.
 */
class CaptureCoroutine private constructor(
    val caseIndex: Int,
    var owner: Any?,
    var items: Any?,
    var extra: Any?,
    var callback: Any?,
    private val quality: Int,
) : suspend (Any?) -> Any? {

    /**
     * The generic constructors take caseIndex from the caller and leave the unnamed slots null.
     * The cases that use them must read only the slots that were filled.
     */
    constructor(callback: Any?, caseIndex: Int) : this(caseIndex, null, null, null, callback, 0)

    constructor(extra: Any?, callback: Any?, caseIndex: Int) : this(caseIndex, null, null, extra, callback, 0)

    constructor(items: Any?, extra: Any?, callback: Any?, caseIndex: Int) :
        this(caseIndex, null, items, extra, callback, 0)

    constructor(owner: Any?, items: Any?, extra: Any?, callback: Any?, caseIndex: Int) :
        this(caseIndex, owner, items, extra, callback, 0)

    /**
     * holder goes into extra and block into callback, which is the layout case 7 reads.
     */
    constructor(holder: B4.k, block: Function2<*, *, *>) : this(7, null, null, holder, block, 0)

    /**
     * Fills the slots as case 0 reads them: pipeline in owner, deferreds in items and requests in
     * extra.
     */
    constructor(pipeline: B.d0_2, deferreds: ArrayList<*>, requests: ArrayList<*>) :
        this(0, pipeline, deferreds, requests, null, 0)

    constructor(backCallback: e.e_2, block: Function2<*, *, *>, handler: s5.o_2) :
        this(18, backCallback, block, handler, null, 0)

    /**
     * The slot order differs from the parameter order: formats goes into items, bitmap into extra
     * and promise into callback, as scanBarcodes expects.
     */
    constructor(scanner: id.MLKitBarCodeScanner, bitmap: Bitmap, promise: Promise, formats: ArrayList<*>) :
        this(19, scanner, formats, bitmap, promise, 0)

    /**
     * Only this constructor sets quality. Case 17 passes that value to both compress calls.
     */
    constructor(path: String, options: ManipulateOptions, bitmap: Bitmap, quality: Int, base64: Ref.ObjectRef<*>) :
        this(17, path, options, bitmap, base64, quality)

    constructor(session: k1.s_2, block: Function2<*, *, *>) : this(23, null, null, session, block, 0)

    /**
     * factory goes into items, reference into extra and block into callback, matching case 9.
     */
    constructor(factory: Function1<*, *>, reference: AtomicReference<*>, block: Function2<*, *, *>) :
        this(9, null, factory, reference, block, 0)

    /**
     * Always returns Unit. The result reaches JavaScript only through the promise, which is either
     * resolved or rejected exactly once.
     */
    private suspend fun scanBarcodes(): Any? {
        val promise = callback as Promise
        try {
            val scanner = owner as id.MLKitBarCodeScanner
            val bitmap = extra as Bitmap
            // Decoding runs on Dispatchers.IO. Only barcodes whose format type is listed in formats
            // are returned.
            val barcodes = withContext(
                Dispatchers.IO,
                M3.c_2(bitmap, scanner, null, 13) as suspend CoroutineScope.() -> Any?,
            ) as Iterable<*>
            val formats = items as ArrayList<*>
            // Filters with formats.contains on each result's type. For example, formats [A, B] and
            // decoded types A, C, A keep two results.
            val matching = barcodes.filter { formats.contains((it as kf.BarCodeScannerResult).type) }
            promise.resolve(matching.map { T6.BarCodeScannerResultSerializer.toBundle(it as kf.BarCodeScannerResult) })
        } catch (e: Exception) {
            // Any Exception ends here, including the CancellationException from withContext, so a
            // cancelled scan also rejects the promise instead of propagating.
            Log.e("j", "ML Kit scanning failed: " + e.message)
            promise.reject(ef.a(3))
        }
        return Unit
    }

    /**
     * Gets the dispatcher from the caller's scope and adds a TransactionElement plus a
     * thread-local element tied to the database's suspendingTransactionId. It then runs block in
     * that context. The result goes to the continuation stored in extra, not back through the
     * return value.
     */
    private suspend fun bindToThread(scope: CoroutineScope): Any? {
        // The !! throws a NullPointerException if the scope's context has no
        // ContinuationInterceptor.
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val threadLocalOwner = items as androidx.room.RoomDatabase
        val elementContext = interceptor + androidx.room.TransactionElement(interceptor)
        val threadContext = elementContext + threadLocalOwner.suspendingTransactionId.asContextElement(elementContext)
        val continuation = extra as Continuation<Any?>
        val block = callback as suspend CoroutineScope.() -> Any?
        continuation.resume(withContext(threadContext, block))
        return Unit
    }

    /**
     * Declared to return Nothing, so it can only end by throwing, for example through cancellation
     * of the child scope.
     */
    private suspend fun dispatchRequests(scope: Any?): Nothing =
        coroutineScope(
            I0.t1_2(
                scope as k2.J0_2,
                items as Function1<*, *>,
                extra as g1.b_2,
                callback as g1.C_2,
                null,
            ) as suspend CoroutineScope.() -> Nothing,
        )

    /**
     * Builds a reader from the node's state and the tracker, and a handler from the target and the
     * node callback. It runs both in a child coroutineScope and returns Unit only after that scope
     * completes.
     */
    private suspend fun detectPointerInput(): Any? {
        val node = owner as g1.e0_2
        val nodeState = node.G0_3
        val tracker = items as h1.x_2
        val pointerScope = extra as d2.y_2
        val handlerTarget = callback as g1.T_2
        val onEvent = g1.Z(node, 11)
        val reader = h1.y_2(nodeState, tracker, null, 0)
        val handler = E0.a(handlerTarget, tracker, onEvent, 19)
        coroutineScope(
            I0.t1_2(pointerScope, reader, handler, I0.P0_2(pointerScope), null) as suspend CoroutineScope.() -> Any?,
        )
        return Unit
    }

    /**
     * The mutex covers only the check and replacement of session.f, so concurrent callers do not
     * each create a classifier. Classification runs after the unlock.
     */
    private suspend fun classifyText(): Any? {
        val session = extra as k1.s_2
        val mutex = session.e
        mutex.lock()
        val classifier = try {
            val current: TextClassifier? = session.f
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // A creation that takes longer than 300 ms yields null. The null is then passed on
                // to the classification step.
                withTimeoutOrNull(300L, B.m0_2(session, null, 14) as suspend CoroutineScope.() -> TextClassifier?)
            }
        } finally {
            // Unlocking in finally releases the mutex even when creation throws or is cancelled.
            mutex.unlock()
        }
        // Returns null if classification does not finish within 200 ms; otherwise returns the
        // callback's result.
        return withTimeoutOrNull(
            200L,
            h4.l(classifier, callback as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * A pending value in the ref gets a new scope built from controller.x before the recomposition
     * loop starts.
     */
    private suspend fun runRecomposition(): Any? {
        val observer = callback as k2.c1_2
        val lifecycleOwner = extra as androidx.lifecycle.LifecycleOwner
        val controller = items as s1.y0_2
        val pending = (owner as Ref.ObjectRef<*>).element as k2.C0_2?
        if (pending != null) {
            pending.y = CoroutineScope(controller.x)
        }
        try {
            val frameAction = s1.x0(controller, null)
            val frameClock = s1.f_2.r(coroutineContext)
            withContext(
                controller.a_2,
                I0.t1_2(controller, frameAction, frameClock, null, 11) as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            // The observer is removed whether the loop ends normally, fails or is cancelled.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Does nothing when m1.H5_2.i returns true. Otherwise it collects until the change flow ends.
     */
    private suspend fun collectTextChanges(): Any? {
        val field = items as f1.g_2
        if (!m1.H5_2.i(owner as m1.J5_2)) {
            val length = Ref.IntRef()
            // Seeds the shared counter with the current text length so the collector starts from
            // the present content.
            length.element = field.b().X.length
            val changes = s1.f_2.C(Uh.A0_2(field, 1))
            val collector = S0.h_2(length, owner as m1.J5_2, extra as CoroutineScope, callback as State<*>, null, 2)
            changes.collect(F.B_2(m1.t5.x, collector))
        }
        return Unit
    }

    /**
     * Compares the current and previous values through loader.e. previous is null when callback is
     * null.
     */
    private suspend fun importRecord(): Any? {
        val loader = owner as mi.u_2
        val entry = (items as Ref.ObjectRef<*>).element as hi.a?
        val directory = loader.e
        val source = loader.b
        val current = (extra as oi.i_2).d()
        val previous = (callback as oi.i_2?)?.d()
        val outcome = loader.e(entry, directory, source, current, previous) as mi.d_2
        // A true flag in the outcome maps to FINISHED and false maps to ALREADY_EXISTS.
        return loader.c(outcome.a, if (outcome.b) mi.n_2.FINISHED else mi.n_2.ALREADY_EXISTS)
    }

    /**
     * Ends only when the channel is closed. The launched jobs are not awaited here; they belong to
     * the given scope.
     */
    private suspend fun iterateRequests(scope: Any?): Any? {
        val channel = extra as ReceiveChannel<*>
        val launchScope = scope as CoroutineScope
        for (next in channel) {
            var request = next as U0.h_2
            // Skip ahead to the newest queued value when one is already waiting.
            val latest = channel.tryReceive().getOrNull() as U0.h_2?
            if (latest != null) {
                request = latest
            }
            launchScope.launch(
                block = h4.l(callback as o1.j_2, request, null, 18) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Works like iterateRequests for U0.a updates: one newer queued value replaces the received
     * one before the launch.
     */
    private suspend fun iterateUpdates(scope: Any?): Any? {
        val channel = extra as ReceiveChannel<*>
        val launchScope = scope as CoroutineScope
        for (next in channel) {
            var update = next as U0.a
            // Skip ahead to the newest queued value when one is already waiting.
            val latest = channel.tryReceive().getOrNull() as U0.a?
            if (latest != null) {
                update = latest
            }
            launchScope.launch(
                block = o1.e_2(callback as o1.f_2, update, null, 4) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Cases 19 to 28 delegate to the private helpers. Any caseIndex outside 0 to 28 takes the
     * scroll-capture branch at the end.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val deferreds = items as ArrayList<*>
                val pipeline = owner as B.d0_2
                val requests = extra as ArrayList<*>
                // Each log call is guarded so the message string is built only when that level is
                // enabled for the tag.
                if (util.LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "CapturePipeline#submitRequestInternal: Acquiring session for submitting requests")
                }
                val awaitCompletion = try {
                    val session = pipeline.i.a().g() as AutoCloseable
                    // use closes the session on every exit from this block, including exceptions.
                    // The awaiting decision is its result.
                    session.use {
                        val requestSession = it as I.c_2
                        val shouldAwait = F9.K6.a(requests)
                        if (shouldAwait) {
                            // When awaiting is needed, u() is called on the session before the
                            // requests are submitted.
                            requestSession.u()
                        }
                        if (util.LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                            Log.d("CXCP", "CapturePipeline#submitRequestInternal: Submitting $requests")
                        }
                        requestSession.w(requests)
                        shouldAwait
                    }
                } catch (e: CancellationException) {
                    if (util.LogFilter.isLoggable(Log.INFO, "CXCP")) {
                        Log.i(
                            "CXCP",
                            "CapturePipeline#submitRequestInternal: CameraGraph.Session could not be acquired, requests may need re-submission",
                        )
                    }
                    // Every waiting deferred fails with the closed-camera error, so callers
                    // blocked on them are released instead of hanging.
                    for (deferred in deferreds) {
                        (deferred as CompletableDeferred<*>).completeExceptionally(
                            L.a0_2(3, "Capture request is cancelled because camera is closed", null),
                        )
                    }
                    return Unit
                }
                // Without awaiting, the call returns right after submission and the deferreds
                // complete on their own.
                if (!awaitCompletion) {
                    return Unit
                }
                (deferreds as List<Job>).joinAll()
                (pipeline.k.value as B.B1_2).a()
                // The joinAll finishes before a() is called, so a() runs only after every deferred
                // has completed.
                Unit
            }
            // Cases 1 and 2 return the awaited value. Case 3 awaits but discards it.
            1 -> B.q0_2.n(owner as B.q0_2).d(items as Map<*, *>, extra as B.k1_2, callback as R.U_2).await()
            2 -> B.q0_2.n(owner as B.q0_2).b(items as List<*>, extra as List<*>, callback as List<*>).await()
            3 -> {
                val deferred = B.w1_2.n(owner as B.w1_2, items as B.k1_2, extra as Map<*, *>, callback as R.U_2)
                (deferred as Deferred<*>).await()
                Unit
            }
            4 -> {
                val state = items as B0.c_2
                // Compares with ==. Setting the same value again skips both the update and the
                // listener.
                if (owner == state.e.value) {
                    return Unit
                }
                state.b(owner, (extra as State<*>).value as B0.j_2)
                val onChange = (callback as State<*>).value as ((Any?) -> Any?)?
                onChange?.invoke(state.d())
                Unit
            }
            5 -> {
                val frameScope = scope as CoroutineScope
                val velocity = Ref.FloatRef()
                // Starts at 1.0, so the first frame always runs before the settle check.
                velocity.element = 1.0f
                // Runs one frame at a time; once the value settles at zero, waits for the next change.
                while (true) {
                    val onFrame = B.V0_2(extra as MutableState<*>, callback as B0.J_2, velocity, frameScope, 2)
                    if (coroutineContext[k2.t0_2.y] != null) {
                        throw ClassCastException()
                    }
                    s1.f_2.r(coroutineContext).b(onFrame)
                    if (velocity.element == 0.0f) {
                        s1.f_2.C(B.w_2(1, frameScope)).first(B0.I_2(2, null) as suspend (Any?) -> Boolean)
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            6 -> {
                val cameraId = extra as String
                // A null from the open call means the camera could not be opened. That path
                // returns a pair of nulls.
                val opened = ((items as F.j1_2).b(cameraId, callback as F.Z, D0.f0_2(7)) as F.N0_2).a
                if (opened == null) {
                    Log.e("CXCP", "Failed to open " + E.o_2.b(cameraId) + "!")
                    return F.x_2(null, null)
                }
                // Suspends until the state flow emits a value that passes the predicate. Only an
                // F.o0_2 state counts as success.
                val state = opened.u.first(F.a(2, null, 3) as suspend (Any?) -> Boolean) as F.l0_2
                if (state is F.o0_2) {
                    Log.i("CXCP", E.o_2.b(cameraId) + " opened successfully.")
                    F.x_2(state.a, opened)
                } else {
                    Log.e("CXCP", "Failed to open " + E.o_2.b(cameraId) + "!")
                    F.x_2(null, null)
                }
            }
            7 -> {
                (scope as CoroutineScope).ensureActive()
                val mutex = (extra as B4.k).x as Mutex
                val block = callback as suspend CoroutineScope.() -> Any?
                // Takes the lock and always continues through the dispatcher, even when it was free.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val lockResult = (H.h_2.r0 as suspend Mutex.() -> Any?)
                        .startCoroutineUninterceptedOrReturn(mutex, continuation)
                    // When the lock was free, the lock call returns without suspending. Resuming
                    // through intercepted() moves the rest of this case onto the dispatcher
                    // instead of the current stack.
                    if (lockResult !== COROUTINE_SUSPENDED) {
                        continuation.intercepted().resume(Unit)
                    }
                    COROUTINE_SUSPENDED
                }
                try {
                    coroutineScope(block)
                } finally {
                    // The unlock in finally pairs with the lock above, whether block completes,
                    // fails or is cancelled.
                    mutex.unlock()
                }
                Unit
            }
            8 -> {
                val handler = callback as I0.D1_2
                val handlerScope = scope as CoroutineScope
                try {
                    // receive suspends until an event arrives. The loop checks activity only
                    // between events.
                    while (handlerScope.coroutineContext.isActive) {
                        val target = handler.a_2
                        val event = handler.f.receive() as I0.B1_2
                        I0.D1_2.c(handler, target, event)
                    }
                } finally {
                    // Runs on every exit, including cancellation, so no stale value stays in g
                    // after the loop ends.
                    handler.g = null
                }
                Unit
            }
            9 -> {
                val reference = extra as AtomicReference<Any?>
                val ownerScope = scope as CoroutineScope
                // Pairs this coroutine's Job with the factory's result for this scope. That pair
                // is what the shared reference holds.
                val current = I1.u_2(ownerScope.coroutineContext.job, (items as (Any?) -> Any?).invoke(ownerScope))
                val previous = reference.getAndSet(current) as I1.u_2?
                if (previous != null) {
                    // The previous run is cancelled and fully joined before this block starts, so
                    // two blocks never run side by side for the same reference.
                    previous.a.cancelAndJoin()
                }
                // The value of the try expression, which is the block's result, becomes the result
                // of this case.
                try {
                    (callback as suspend (Any?) -> Any?).invoke(current.b)
                } finally {
                    // Clears the slot only while it still holds this run's entry.
                    while (!reference.compareAndSet(current, null) && reference.get() === current) {
                    }
                }
            }
            10 -> {
                val target = extra as Mf.e_2
                val source = items as Mf.e_2
                if (!source.isDirectory) {
                    throw IllegalArgumentException("Source must be directory")
                }
                if (!target.isDirectory) {
                    throw IllegalArgumentException("Dest must be directory")
                }
                // Allows at most four file copies to hold permits at once. The copies are launched
                // in the given scope.
                copyDirectory(Semaphore(4), scope as CoroutineScope, callback as Function2<*, *, *>, source, target)
                Unit
            }
            11 -> {
                (owner as SecureStoreModule).setItemImpl(items as String, extra as String, callback as SecureStoreOptions, false)
                Unit
            }
            12 -> {
                // The class is looked up by name at run time. A missing class throws
                // ClassNotFoundException.
                val actionClass = Class.forName(items as String)
                if (!ActionCallback::class.java.isAssignableFrom(actionClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                // Requires a no-argument constructor; without one, getDeclaredConstructor throws
                // NoSuchMethodException.
                val actionCallback = actionClass.getDeclaredConstructor().newInstance() as ActionCallback
                F.h_2.x(actionCallback)
                // Reaching this point always fails with a NullPointerException.
                throw NullPointerException()
            }
            13 -> {
                val activity = items as ShareReceiverActivity
                val shareScope = scope as CoroutineScope
                try {
                    // Processes the shared data on Dispatchers.IO and returns a String. Only the
                    // cleanup branch below uses that String.
                    val sharedResult = withContext(
                        Dispatchers.IO,
                        { SystemIntegrationLambda(3, extra as String, callback as List<*>, activity.scope, activity).run(this) },
                    ) as String
                    // Opens the app's own launch entry only while the scope is active and the
                    // activity is not finishing. It then clears the intent and finishes.
                    if (shareScope.isActive && !activity.isFinishing) {
                        val launchIntentForPackage = activity.packageManager
                            .getLaunchIntentForPackage(activity.packageName)
                            ?: throw IllegalStateException("Application entry is unavailable")
                        activity.startActivity(launchIntentForPackage.addFlags(ShareReceiverActivity.DEFAULT_FLAGS))
                        activity.closed = true
                        activity.setIntent(Intent())
                        activity.finish()
                        return Unit
                    }
                    // If the activity can no longer hand the share over, the entry saved above is
                    // deleted.
                    withContext(
                        Dispatchers.IO,
                        { SharedFileCleaner.deleteEntry(activity, sharedResult) },
                    )
                    Unit
                } catch (e: CancellationException) {
                    // Cancellation is swallowed, so no failure dialog appears when the scope is
                    // cancelled.
                    Unit
                } catch (e: Exception) {
                    // Dismisses any earlier dialog before showing the new one, so at most one
                    // failure dialog stays open.
                    activity.dialog?.dismiss()
                    activity.dialog = AlertDialog.Builder(activity).setMessage(com.cyroria.cherrystudio_app.R.string.share_receive_failed)
                        .setPositiveButton(com.cyroria.cherrystudio_app.R.string.share_cancel, ShareActivityFinisher(2, activity))
                        .setOnCancelListener(ShareDialogCancelListener(2, activity)).show()
                    Unit
                }
            }
            14 -> {
                val view = items as IconView
                val secondState = callback as MutableState<Any?>
                val firstState = extra as MutableState<Any?>
                // Clears both states first, so a failed resolve or load never leaves the previous
                // icon on screen.
                firstState.value = null
                secondState.value = null
                val source = owner as ImageSource?
                val uri = if (source != null) F9.L7_2.a(source, view.context) else null
                if (uri == null) {
                    return Unit
                }
                val loader = view.iconLoader
                // Loading runs on Dispatchers.IO. The two parts of the result are then written
                // into the two states.
                val loaded = withContext(
                    Dispatchers.IO,
                    Lh.d_2(uri, loader, null, 13) as suspend CoroutineScope.() -> Any?,
                ) as Yh.a
                firstState.value = loaded.a
                secondState.value = loaded.b
                Unit
            }
            15 -> {
                val resultState = callback as MutableState<Any?>
                val view = extra as ImageView
                val source = items as ImageSource?
                val uri = if (source != null) F9.L7_2.a(source, view.context) else null
                if (uri == null) {
                    // The state gets an error result with the same message that onError receives.
                    resultState.value = Yh.a(null, null, "Unable to resolve image source", 3)
                    (view.onError as Tg.a).a(ImageErrorEvent("Unable to resolve image source"))
                    return Unit
                }
                val loader = view.imageLoader
                val loaded = withContext(
                    Dispatchers.IO,
                    Lh.d_2(uri, loader, null, 13) as suspend CoroutineScope.() -> Any?,
                ) as Yh.a
                // A result with both images null counts as failure. Its own message is used, with
                // a default when it is null.
                if (loaded.a == null && loaded.b == null) {
                    (view.onError as Tg.a).a(ImageErrorEvent(loaded.c ?: "Failed to load image"))
                } else {
                    (view.onLoad as Tg.a).a(Unit)
                }
                // The state is set after the callbacks, on both success and failure.
                resultState.value = loaded
                Unit
            }
            16 -> {
                val metrics = callback as be.n_2
                val context = metrics.a()
                val directory = File(context.noBackupFilesDir, "ExpoAppMetrics/pending-errors")
                directory.mkdirs()
                // listFiles returns null when the directory cannot be read, and then nothing is
                // uploaded.
                val files = directory.listFiles()
                val pending: List<fe.d_2> = if (files == null) {
                    emptyList()
                } else {
                    // Leftover .tmp files are deleted. Files with other extensions are left
                    // untouched.
                    files.filter { it.extension == "tmp" }.forEach { it.delete() }
                    val sorted = files.filter { it.extension == "json" }.sortedWith(H.TimestampComparator(15) as Comparator<File>)
                    // Keeps at most five files. For example, eight .json files give dropCount 3,
                    // so indices 3 to 7 are parsed and all eight are deleted.
                    val dropCount = (sorted.size - 5).coerceAtLeast(0)
                    if (dropCount > 0) {
                        Log.w("AppMetrics", "Dropping " + dropCount + " pending error file(s) past the 5 cap.")
                    }
                    val records = ArrayList<fe.d_2>()
                    sorted.forEachIndexed { index, file ->
                        // Only the newest entries are kept; every file is removed afterwards.
                        if (index >= dropCount) {
                            // A file that cannot be read or decoded is skipped, but it is still
                            // deleted below.
                            val record = runCatching {
                                Json.decodeFromString(fe.d_2.serializer(), file.readText(Charsets.UTF_8))
                            }.getOrNull()
                            if (record != null) {
                                records.add(record)
                            }
                        }
                        file.delete()
                    }
                    records
                }
                // Every file is deleted before any upload starts. runCatching stops one failed
                // upload from halting the rest.
                for (record in pending) {
                    runCatching {
                        val exporter = metrics.c()
                        val entries = listOf(
                            Sl.b_2.b(record.e, record.a, record.b, record.c, record.d, null, true, record.f),
                        )
                        exporter.g(record.e, entries)
                    }
                }
                Unit
            }
            17 -> {
                val options = items as ManipulateOptions
                val bitmap = extra as Bitmap
                val base64 = callback as Ref.ObjectRef<Any?>
                // use closes the file stream even if compression throws.
                FileOutputStream(owner as String).use { stream ->
                    val compressFormat = options.format.compressFormat
                    bitmap.compress(compressFormat, quality, stream)
                    if (options.base64) {
                        ByteArrayOutputStream().use { buffer ->
                            bitmap.compress(compressFormat, quality, buffer)
                            base64.element = Base64.encodeToString(buffer.toByteArray(), 2)
                        }
                    }
                }
                Unit
            }
            18 -> {
                // Does nothing when the flag on owner is false.
                if (!(owner as e.e_2).x) {
                    return Unit
                }
                val collected = Ref.BooleanRef()
                val block = items as suspend (Any?) -> Any?
                val progressChannel = (extra as s5.o_2).X_3 as ReceiveChannel<*>
                // consumeAsFlow allows only one collection of the channel; a second one throws
                // IllegalStateException.
                val progress = sk.m_2(progressChannel.consumeAsFlow(), e.d_2(collected, null, 0))
                block(progress)
                // The check runs after block returns, so the progress flow must be collected
                // inside block.
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
            19 -> scanBarcodes()
            20 -> bindToThread(scope as CoroutineScope)
            21 -> dispatchRequests(scope)
            22 -> detectPointerInput()
            23 -> classifyText()
            24 -> runRecomposition()
            25 -> collectTextChanges()
            26 -> importRecord()
            27 -> iterateRequests(scope)
            28 -> iterateUpdates(scope)
            else -> {
                // Converts the Android Rect to an IntRect, lets the helper compute the bounds,
                // then converts the result back for the consumer.
                val rect = extra as Rect
                val bounds = q2.d_2.a(
                    owner as q2.d_2,
                    items as ScrollCaptureSession,
                    G2.IntRect(rect.left, rect.top, rect.right, rect.bottom),
                ) as G2.IntRect
                (callback as Consumer<Any?>).accept(P1.B_2.toAndroidRect(bounds))
                Unit
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(ef.a::class)
        suspend fun copyDirectory(
            semaphore: Semaphore,
            scope: CoroutineScope,
            onFile: Function2<*, *, *>,
            source: Mf.e_2,
            target: Mf.e_2,
        ): Any? {
            // Goes through the children one by one. Subdirectories are created and copied
            // recursively before the next child is handled.
            for (next in source.x() as Iterable<*>) {
                val child = next as Mf.e_2
                // Stops the whole copy with an error when a child has no name, or when a directory
                // or file cannot be created.
                val fileName = child.fileName ?: throw ef.a("Child has no file name", 27, false)
                if (child.isDirectory) {
                    val createdDirectory = target.v(fileName)
                        ?: throw ef.a("Failed to create directory: " + fileName, 28, false)
                    copyDirectory(semaphore, scope, onFile, child, createdDirectory)
                } else {
                    // The permit is handed to the launched copy; it is only released here on failure.
                    semaphore.acquire()
                    try {
                        val type = child.type ?: "*/*"
                        val createdFile = target.z(type, fileName)
                            ?: throw ef.a("Failed to create file: " + fileName, 28, false)
                        // The copy is launched as a child of the given scope on Dispatchers.IO and
                        // is not joined. This function can return before the file copies finish.
                        scope.launch(
                            Dispatchers.IO,
                            block = { SystemIntegrationLambda(1, child, createdFile, semaphore, onFile).run(this) },
                        )
                    } catch (e: Throwable) {
                        // Gives back the permit if creating or launching fails, then rethrows the
                        // error.
                        semaphore.release()
                        throw e
                    }
                }
            }
            return Unit
        }
    }
}
