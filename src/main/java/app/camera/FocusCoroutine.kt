/*
 * Packs eight suspend blocks into one two-argument suspend lambda: kind picks the block, with
 * branches 0 to 6 and a fallback for any other value (the text constructor uses 7). Constructors
 * place up to three captured values in firstArg, secondArg and thirdArg next to a Long. create
 * copies them into a fresh instance for a given completion, and invoke builds one and runs it with
 * Unit. invokeSuspend is a resumable state machine: resumeLabel records the suspension point
 * reached, and values needed after resuming are parked in firstArg, which is why it is a var. Kind
 * 0 waits durationMillis, fails an awaitable and calls into a controller; the other kinds emit
 * press values, run an animation, call gesture handlers or apply a text selection result.
 */
package app.camera

import B.G0_2
import B.T_2
import B.l1_2
import android.util.Log
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.db.support.FailureChecker
import kotlin.jvm.internal.Ref
import util.LogFilter
import kotlinx.coroutines.CompletableDeferred

/**
 * Only the public constructors below reach this one, each fixing the kind and which slot every
 * captured value lands in.
 */
class FocusCoroutine private constructor(
    // Selects which of the merged suspend blocks this instance runs.
    val kind: Int,
    val durationMillis: Long,
    var firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<Any?>?
) : Ki.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Zero means not yet started. Each branch sets it before a suspending call so that a resume
     * continues after that call; any label a branch does not handle throws IllegalStateException.
     */
    var resumeLabel: Int = 0

    /**
     * Kind 0 stores source in firstArg, sessionSource in secondArg and awaitable in thirdArg.
     */
    constructor(durationMillis: Long, source: G0_2?, sessionSource: l1_2?, awaitable: CompletableDeferred<Any?>?, completion: Continuation<Any?>?) :
        this(0, durationMillis, source, sessionSource, awaitable, completion)

    /**
     * Kind 7 leaves firstArg null so that create can put the lambda's first argument, the
     * TextClassifier, there.
     */
    constructor(durationMillis: Long, completion: Continuation<Any?>?, text: CharSequence?, classifierHelper: k1.s_2?) :
        this(7, durationMillis, null, classifierHelper, text, completion)

    constructor(gestureNode: c1.g_2?, durationMillis: Long, detector: d1.e_2?, event: c1.f_2?, completion: Continuation<Any?>?) :
        this(4, durationMillis, gestureNode, detector, event, completion)

    /**
     * Shared by kinds 1, 2, 3 and 6: target goes to secondArg and extra to thirdArg, while
     * firstArg starts null and serves as scratch storage during the run.
     */
    constructor(target: Any?, durationMillis: Long, extra: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, durationMillis, null, target, extra, completion)

    constructor(classifierHelper: k1.s_2?, text: CharSequence?, durationMillis: Long, textOwner: h1.x_2?, completion: Continuation<Any?>?) :
        this(5, durationMillis, classifierHelper, text, textOwner, completion)

    /**
     * Bridge override that forwards to the typed overload below.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> = create(value, completion as Continuation<Any?>?)
    /**
     * Gives each run its own resumeLabel and firstArg by copying the captured values. Only kind 2
     * and the fallback keep the value argument, storing it in firstArg; all other kinds drop it.
     */
    @JvmName("createCopy") fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        when (kind) {
            0 -> {
                val source = firstArg as G0_2?
                val sessionSource = secondArg as l1_2?
                val awaitable = thirdArg as CompletableDeferred<Any?>?
                return FocusCoroutine(durationMillis, source, sessionSource, awaitable, completion)
            }
            1 -> {
                // firstArg is not copied for kind 1, since it only holds the release value parked
                // mid-run.
                val job = secondArg as pk.f0_2?
                val interactionSource = thirdArg as K0.l?
                return FocusCoroutine(job, durationMillis, interactionSource, completion, 1)
            }
            2 -> {
                val animationOwner = secondArg as I0.n1_2?
                val animationRef = thirdArg as Ref.FloatRef?
                val coroutine = FocusCoroutine(animationOwner, durationMillis, animationRef, completion, 2)
                // The label-0 step reads this back as the scope handed to the animation block.
                coroutine.firstArg = value
                return coroutine
            }
            3 -> {
                val pressState = secondArg as s1.a0_2?
                val interactionSource = thirdArg as K0.l?
                return FocusCoroutine(pressState, durationMillis, interactionSource, completion, 3)
            }
            4 -> {
                val gestureNode = firstArg as c1.g_2?
                val detector = secondArg as d1.e_2?
                val event = thirdArg as c1.f_2?
                return FocusCoroutine(gestureNode, durationMillis, detector, event, completion)
            }
            5 -> {
                val classifierHelper = firstArg as k1.s_2?
                val text = secondArg as CharSequence?
                val textOwner = thirdArg as h1.x_2?
                return FocusCoroutine(classifierHelper, text, durationMillis, textOwner, completion)
            }
            6 -> {
                val textOwner = secondArg as h1.x_2?
                val interactionSource = thirdArg as K0.l?
                return FocusCoroutine(textOwner, durationMillis, interactionSource, completion, 6)
            }
            else -> {
                val classifierHelper = secondArg as k1.s_2?
                val text = thirdArg as CharSequence?
                val coroutine = FocusCoroutine(durationMillis, completion, text, classifierHelper)
                // Read back at label 0 as the classifier passed to k1.s_2.a.
                coroutine.firstArg = value
                return coroutine
            }
        }
    }

    /**
     * Each call runs a new instance from create, starting it with Unit as the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            1 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            // Kind 2 casts p1 to I0.l1_2 and the fallback casts it to TextClassifier, because
            // those are the kinds whose create keeps it; the other casts only feed a value that
            // create ignores.
            2 -> return (create(p1 as I0.l1_2?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            3 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            4 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            5 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            6 -> return (create(p1 as kotlinx.coroutines.CoroutineScope?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
            else -> return (create(p1 as TextClassifier?, p2 as Continuation<Any?>?) as FocusCoroutine).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        // A suspending call signals suspension by returning this marker, checked by identity, and
        // this method returns it unchanged to its caller.
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        // The label is set before the delay so that a resume lands in branch 1 and
                        // then falls through to the cancellation code below.
                        resumeLabel = 1
                        if (pk.B_2.delay(durationMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Logs only when debug logging is enabled for the "CXCP" tag.
                if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "triggerAutoCancel: auto-canceling after $durationMillis ms"
                    )
                }
                val source = firstArg as G0_2
                val sessionSource = secondArg as l1_2
                val awaitable = thirdArg as CompletableDeferred<Any?>
                // CompletableDeferred ignores this if the awaitable has already completed, and the
                // boolean result is not used, so a second completion attempt has no effect.
                awaitable.completeExceptionally(E6.d_2("Cancelled by cancelFocusAndMetering()", 2))
                val controller = source.c
                // Field l is cleared while holding controller.d's monitor, so code that locks the
                // same object cannot interleave with the write.
                synchronized(controller.d) {
                    controller.l = null
                }
                // The order runs clear l, then controller.f(), then sessionSource.k(), and kind 0
                // always finishes with Unit.
                controller.f()
                sessionSource.k()
                return Unit
            }
            1 -> {
                val interactionSource = thirdArg as K0.l
                // Null on a fresh start or after label 1; only label 2 restores it from firstArg.
                var release: K0.o_2? = null
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        val job = secondArg as pk.f0_2
                        resumeLabel = 1
                        // The job is awaited before anything is emitted, and label 1 resumes
                        // straight into emitting the press.
                        if (job.h(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    2 -> {
                        release = firstArg as K0.o_2
                        FailureChecker.throwOnFailure(result)
                    }
                    3 -> {
                        FailureChecker.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null release means the press has not been emitted yet. At label 2 it already
                // has been, so only the release is left to emit.
                if (release == null) {
                    val press = K0.n_2(durationMillis)
                    // The release wraps the very press emitted before it, so the two emissions
                    // refer to the same object.
                    release = K0.o_2(press)
                    // Parked in firstArg so that the label-2 resume can recover it after
                    // suspending.
                    firstArg = release
                    resumeLabel = 2
                    if (interactionSource.b(press, this) === suspended) {
                        return suspended
                    }
                }
                // Label 3 needs nothing from firstArg, so it is cleared before the final emission.
                firstArg = null
                resumeLabel = 3
                if (interactionSource.b(release, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                val animationOwner = secondArg as I0.n1_2
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        val scope = firstArg as I0.l1_2?
                        val target = animationOwner.g(durationMillis)
                        val animationRef = thirdArg as Ref.FloatRef?
                        val block = I0.Z0_2(animationRef, animationOwner, scope, 0)
                        // After a resume, label 1 only checks the result and returns Unit.
                        resumeLabel = 1
                        if (B0.d_2.d(0.0f, target, 0.0f, B0.d_2.v(0.0f, 0.0f, null, 7), block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val interactionSource = thirdArg as K0.l?
                val pressState = secondArg as s1.a0_2
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        // If a previous press is stored, it is cancelled first. Without an
                        // interaction source, the state is cleared without emitting anything.
                        val previous = pressState.getValue() as K0.n_2?
                        if (previous != null) {
                            val cancel = K0.m_2(previous)
                            if (interactionSource != null) {
                                // The state is parked so that the label-1 resume can clear it once
                                // the cancel has been emitted.
                                firstArg = pressState
                                resumeLabel = 1
                                if (interactionSource.b(cancel, this) === suspended) {
                                    return suspended
                                }
                            }
                            pressState.setValue(null)
                        }
                    }
                    1 -> {
                        val state = firstArg as s1.a0_2
                        FailureChecker.throwOnFailure(result)
                        state.setValue(null)
                    }
                    2 -> {
                        val press = firstArg as K0.n_2?
                        FailureChecker.throwOnFailure(result)
                        pressState.setValue(press)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A new press is always created after the previous one is handled. For example,
                // with p1 stored and a source present: emit cancel(p1), suspend, label 1 clears
                // the state, create p2, emit it, then label 2 stores p2.
                val press = K0.n_2(durationMillis)
                if (interactionSource != null) {
                    // Parked so that label 2 can store this press into pressState after the
                    // emission resumes.
                    firstArg = press
                    resumeLabel = 2
                    if (interactionSource.b(press, this) === suspended) {
                        return suspended
                    }
                }
                pressState.setValue(press)
                return Unit
            }
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        // If the node's z0 handler is null, the handler step is skipped and
                        // control goes straight to the detector call.
                        val handler = (firstArg as c1.g_2).z0
                        if (handler != null) {
                            val offset = O1.a(durationMillis)
                            resumeLabel = 1
                            // The handler is invoked as a two-argument function, with this
                            // instance as its continuation.
                            if ((handler as Function2<Any?, Any?, Any?>).invoke(offset, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    2 -> {
                        FailureChecker.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The detector call runs whether or not a handler existed, and label 2 then simply
                // returns Unit.
                val detector = secondArg as d1.e_2
                val event = thirdArg as c1.f_2?
                resumeLabel = 2
                if (detector.a(event, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            5 -> {
                // For this kind, durationMillis is read as the selection.
                val selection = durationMillis
                val text = secondArg as CharSequence?
                val textState = (thirdArg as h1.x_2).a_2
                var value: Any? = result
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        val classifierHelper = firstArg as k1.s_2
                        resumeLabel = 1
                        // Empty text, or u2.N_2.d(selection) being true, yields null without
                        // building a request. Label 1 is set anyway, which does no harm because
                        // nothing suspends on that path.
                        if (text!!.length == 0 || u2.N_2.d(selection)) {
                            value = null
                        } else {
                            val request = k1.r_2(selection, null, text, classifierHelper)
                            // The request built from selection, text and helper runs through
                            // pk.B_2.withContext on classifierHelper.a_2.
                            value = pk.B_2.withContext(classifierHelper.a_2, T_2(classifierHelper, request, null), this)
                        }
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null range, whether from the short-cut above or from the call, leaves the
                // selection untouched.
                val range = value as u2.N_2?
                if (range != null) {
                    val newSelection = range.a
                    // Only apply the suggestion if text and selection are unchanged since the request.
                    if (textState.d().X == text && u2.N_2.c(textState.d().Y, selection) && !u2.N_2.c(newSelection, textState.d().Y)) {
                        // The third test above skips the update when the suggested range already
                        // equals the current selection by u2.N_2.c.
                        textState.j(newSelection)
                    }
                }
                return Unit
            }
            6 -> {
                val interactionSource = thirdArg as K0.l
                val textOwner = secondArg as h1.x_2
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        // Mirrors kind 3, but keeps the press in textOwner.w and needs a non-null
                        // interaction source, so the cancel is always emitted.
                        val previous = textOwner.w
                        if (previous != null) {
                            val cancel = K0.m_2(previous)
                            // textOwner is parked so that the label-1 resume can clear w after the
                            // cancel.
                            firstArg = textOwner
                            resumeLabel = 1
                            if (interactionSource.b(cancel, this) === suspended) {
                                return suspended
                            }
                            textOwner.w = null
                        }
                    }
                    1 -> {
                        val owner = firstArg as h1.x_2
                        FailureChecker.throwOnFailure(result)
                        owner.w = null
                    }
                    2 -> {
                        val press = firstArg as K0.n_2?
                        FailureChecker.throwOnFailure(result)
                        textOwner.w = press
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val press = K0.n_2(durationMillis)
                // Parked so that label 2 can store it into textOwner.w once the emission resumes.
                firstArg = press
                resumeLabel = 2
                if (interactionSource.b(press, this) === suspended) {
                    return suspended
                }
                textOwner.w = press
                return Unit
            }
            else -> {
                when (resumeLabel) {
                    0 -> {
                        FailureChecker.throwOnFailure(result)
                        val classifier = firstArg as TextClassifier?
                        val classifierHelper = secondArg as k1.s_2?
                        val text = thirdArg as CharSequence?
                        resumeLabel = 1
                        // All the work is handed to k1.s_2.a with the helper, text, durationMillis
                        // and classifier; its result is discarded and Unit is returned.
                        if (k1.s_2.a(classifierHelper, text, durationMillis, classifier, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecker.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
