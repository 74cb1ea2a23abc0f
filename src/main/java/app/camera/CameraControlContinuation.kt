/*
 * Runs one of six suspend actions chosen by caseId, behind a single `suspend () -> Any?` object.
 * Case 0 submits a default camera config, and case 1 stores camera2 control options and rebuilds
 * the request. Case 2 moves a draggable anchor state to a target, case 3 loads an image through
 * the registered image loader, and case 4 runs a block through a runner. Any other id runs a block
 * against a timed state. Each constructor fixes the id and packs its arguments into the three
 * untyped slots, which invoke casts back, so a mismatched pairing throws ClassCastException only
 * when invoked.
 */
package app.camera

import android.net.Uri
import android.util.Log
import app.anchors.AnchorDragScope
import app.anchors.AnchorDragSupport
import app.anchors.AnchorStateGetter
import app.anchors.DraggableAnchorState
import app.config.CameraConfig
import app.core.ResourceHolder
import app.foundation.MutationPriority
import app.functions.AnchoredDragAction
import app.gestures.AnchoredDragBlock
import util.LogFilter
import app.runtime.FloatValue
import app.runtime.MutableValue
import app.tasks.RunContext
import app.ui.TimedState
import app.work.BlockRunner
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import expo.modules.kotlin.modules.Module
import image.manipulator.props.MissingModuleException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Suspend block shared by several callers; [caseId] selects which one runs.
 */
class CameraControlContinuation private constructor(
    private val caseId: Int,
    private val session: Any?,
    private val params: Any?,
    private val config: Any?,
) : suspend () -> Any? {

    /**
     * Selects case 1, with tags in params and captureConfig in config.
     */
    constructor(
        controller: CameraRequestController,
        captureConfig: CaptureConfig,
        tags: Map<*, *>,
    ) : this(1, controller, tags, captureConfig)

    /**
     * Selects case 0, with values in params and cameraConfig in config.
     */
    constructor(
        controller: CameraRequestController,
        values: Map<*, *>,
        cameraConfig: CameraConfig,
    ) : this(0, controller, values, cameraConfig)

    /**
     * Selects case 3; session stays null, the module goes in params and the uri in config.
     */
    constructor(module: Module, uri: Uri) : this(3, null, module, uri)

    /**
     * Selects case 4.
     */
    constructor(
        runner: BlockRunner,
        context: RunContext,
        block: suspend (Any?) -> Any?,
    ) : this(4, runner, context, block)

    /**
     * The caller picks the id. For case 2, session must be a DraggableAnchorState, params the
     * target value and block an AnchoredDragAction. For any id outside 0 to 4, session must be a
     * TimedState, params a MutationPriority and block a suspend lambda.
     */
    constructor(
        session: Any?,
        params: Any?,
        block: Function<*>,
        caseId: Int,
    ) : this(caseId, session, params, block)

    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                (session as CameraRequestController).submitConfig(
                    RequestType.DEFAULT,
                    params as Map<*, *>,
                    config as CameraConfig
                )
            }
            1 -> {
                val controller = session as CameraRequestController
                if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }

                // Store the camera control options together with a copy of the tags.
                val builder = OptionsBuilder(0)
                builder.addAll(config as CaptureConfig)
                // Assigning under the CAMERA2_CAMERA_CONTROL key replaces earlier options for that
                // type rather than adding to them, and toMutableMap stores a new map, so later
                // edits to the caller's tags do not reach the bundle.
                controller.requestBundles[RequestType.CAMERA2_CAMERA_CONTROL] =
                    RequestBundle(builder, (params as Map<*, *>).toMutableMap())

                // Update the CaptureRequest
                val merged = CameraRequestController.mergeBundles(controller.requestBundles)
                // The request is built from every stored bundle merged together, so bundles of
                // other request types still apply.
                controller.updateRequest(merged, null)
            }
            2 -> {
                val anchorState = session as DraggableAnchorState
                (anchorState.dragTarget as MutableValue).setValue(params)
                // The drag target is set before the drag block runs.
                AnchorDragSupport.runWithLatest(
                    AnchorStateGetter(anchorState, 3),
                    AnchoredDragBlock(config as AnchoredDragAction, anchorState, null, 16)
                )
                // If confirmValueChange rejects the target, only dragTarget has changed and the
                // offset and current value stay as they were.
                if ((anchorState.confirmValueChange as (Any?) -> Boolean)(params)) {
                    val offset = anchorState.anchors().positionOf(params)
                    (anchorState.dragScope as AnchorDragScope).dragTo(
                        offset,
                        (anchorState.lastVelocity as FloatValue).floatValue()
                    )
                    (anchorState.currentValue as MutableValue).setValue(params)
                    // Runs only after the current value already holds the target.
                    anchorState.onTargetReached(params)
                }
                Unit
            }
            3 -> {
                val registered = (params as Module).appContext.j.X as LinkedHashMap<*, *>
                val candidate = registered[ImageLoaderInterface::class.java]
                // A missing entry or one of another type both end in MissingModuleException.
                val imageLoader = candidate as? ImageLoaderInterface
                    ?: throw MissingModuleException(0)
                val uri = config as Uri
                // The continuation and uri are handed to ResourceHolder; the coroutine stays
                // suspended until it is resumed, and cancelling the caller cancels the wait.
                suspendCancellableCoroutine { continuation ->
                    imageLoader.a(
                        uri.toString(),
                        ResourceHolder(continuation, 15, uri)
                    )
                }
            }
            4 -> {
                (session as BlockRunner).execute(
                    params as RunContext,
                    config as suspend (Any?) -> Any?
                )
            }
            else -> {
                val block = config as suspend () -> Any?
                val priority = params as MutationPriority
                val state = session as TimedState
                try {
                    // Non-persistent states only stay active for a limited time unless driven by user input.
                    if (!state.isPersistent && priority != MutationPriority.UserInput) {
                        // A non-persistent state at any priority other than UserInput gets 1500
                        // ms; a block still running after 1.5 s is cancelled with a
                        // TimeoutCancellationException.
                        withTimeout(1500L) { block() }
                    } else {
                        block()
                    }
                } finally {
                    // The finally block runs on success, exception or timeout; only
                    // PreventUserInput keeps the state from being dismissed.
                    if (priority != MutationPriority.PreventUserInput) {
                        state.dismiss()
                    }
                }
                // Unit is returned whatever the block produced.
                Unit
            }
        }
    }
}
