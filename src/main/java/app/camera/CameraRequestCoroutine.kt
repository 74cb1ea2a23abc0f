/*
 * Runs one suspend block chosen by caseIndex, casting primary and secondary to whatever that block
 * needs, so a mismatched pair fails at the cast when the block runs. Two blocks work on a
 * CameraRequestController. One calls resetDefault and then updates metering with the default
 * regions, each through its own session acquisition. The other removes capture options from the
 * DEFAULT entry of requestStates before applying the combined state. The focus block stores
 * showRunnable, hideRunnable and actionMode on the request so its finally block can undo them. The
 * remaining blocks publish an auto-focus request while it is pending, launch pickers, run a
 * database transaction or fetch a repository result.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.util.Log
import app.bridge2.LauncherHolder
import app.calendar.CameraSessionSource
import app.config.CaptureConfigBuilder
import app.db.Database
import app.focus.AutoFocusRequest
import app.focus.FocusState
import app.focus.FocusStateHolder
import app.functions.SuspendAction
import app.db.support.KeyMapper
import app.launch.CameraLaunchRequest
import app.launch.ImageLibraryRequest
import app.metering.ActionModeCallback
import app.metering.CancelSignal
import app.metering.FocusCallback
import app.metering.FocusMeteringRequest
import app.metering.FocusMeteringResult
import app.repository.CameraError
import app.repository.CameraRepository
import app.repository.CameraResult
import app.request.MeteringDefaults
import app.request.MeteringUpdater
import app.session.CameraGraphSession
import app.state.FloatValue
import coroutine.ValueStore
import coroutine.FlowRunner
import coroutine.FlowSource
import coroutine.StateFlowHolder
import kotlinx.coroutines.CancellationException
import kotlin.math.abs
import util.LogFilter

// caseIndex 에 따라 하나의 suspend 블록을 실행한다. primary 는 첫 번째 대상, secondary 는 두 번째 대상.
class CameraRequestCoroutine(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : suspend () -> Any? {

    /**
     * Every index outside 0 to 7 falls through to acquireResult, so caseIndex 8 and caseIndex -1
     * both fetch from the repository.
     */
    override suspend fun invoke(): Any? = when (caseIndex) {
        0 -> cancelFocusAndMetering()
        1 -> removeParameters()
        2 -> observeStateFlow()
        3 -> focusAndMeter()
        4 -> primaryCallback()
        5 -> launchCamera()
        6 -> launchImageLibrary()
        7 -> runTransaction()
        else -> acquireResult()
    }

    // 1) cancelFocusAndMeteringAsync
    private suspend fun cancelFocusAndMetering(): Any? {
        val graphContext = (primary as CameraRequestController).graphContext
        if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d("CXCP", "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync")
        }
        // The session is closed by use as soon as resetDefault returns, before its result is
        // awaited. Only CancellationException is caught, and it is replaced by the shared
        // fallbackResult so the await below always has something to wait on.
        val cancelTasks = try {
            // CameraGraph.Session 획득
            (graphContext.currentGraph().acquireSession() as AutoCloseable).use { session ->
                CameraGraphSession.resetDefault(session as CameraGraphSession, 0L, 56)
            }
        } catch (e: CancellationException) {
            if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
            }
            CameraRequestController.fallbackResult
        }
        // Waiting here makes the metering update start only after the reset has finished, and on a
        // second, newly acquired session.
        cancelTasks.await()
        return try {
            (graphContext.currentGraph().acquireSession() as AutoCloseable).use { session ->
                val regions = MeteringDefaults.regions
                // Each of the three region arguments gets its own list built from
                // MeteringDefaults.regions. The update's result is returned without being awaited
                // here.
                MeteringUpdater.update(
                    session as CameraGraphSession, null, null, null,
                    regions.toList(), regions.toList(), regions.toList(), 7
                )
            }
        } catch (e: CancellationException) {
            if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
            }
            CameraRequestController.fallbackResult
        }
    }

    // 2) removeParametersAsync
    private suspend fun removeParameters(): Any? {
        val controller = primary as CameraRequestController
        val keys = secondary as List<CaptureRequest.Key<*>>
        val config = RequestType.DEFAULT
        val currentState = controller.requestStates

        if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d("CXCP", "UseCaseCameraRequestControlImpl#removeParametersAsync: [$config] keys = $keys")
        }

        // getOrPut stores a new RequestState when DEFAULT has no entry, so removing keys from an
        // empty state still leaves an entry in the map.
        val requestState = currentState.getOrPut(config) { RequestState() }
        // Only the options are rebuilt: the existing options are added first, then the option
        // mapped from each key is removed.
        val sessionConfigBuilder = SessionConfigBuilder(0).apply {
            addAll(requestState.configBuilder.options as CaptureConfigBuilder)
            for (key in keys) {
                (options as CaptureConfigBuilder).removeOption(KeyMapper.toOption(key))
            }
        }

        // The new RequestState receives a new LinkedHashMap and a new set built from the old value
        // map and value set, so later edits to it do not touch the old state's containers.
        currentState.put(
            config, RequestState(
                sessionConfigBuilder,
                LinkedHashMap(requestState.valueMap),
                requestState.valueSet.toSet(),
                requestState.settings
            )
        )
        // combine reads every entry of requestStates, including the DEFAULT entry just put, so the
        // put must come before this call.
        val updatedState = CameraRequestController.combine(controller.requestStates)

        return controller.applyState(updatedState, null)
    }

    // 3) observeStateFlow
    private suspend fun observeStateFlow(): Any? {
        val stateFlow = primary as StateFlowHolder
        val flowWithTransform = FlowSource(stateFlow, 2)
        val collector = CameraSessionSource(stateFlow, null, secondary as SuspendAction)
        // Collection runs to completion first, and the snapping below happens only after
        // collectWith returns.
        FlowRunner.collectWith(flowWithTransform, collector)
        val positionState = stateFlow.positionState as FloatValue
        // closestValue can return null, and in that case nothing is committed.
        val valueOrNull = stateFlow.positions().closestValue(positionState.floatValue())
        if (valueOrNull != null) {
            val indexOrNull = stateFlow.positions().positionOf(valueOrNull)
            // 현재 위치가 값의 위치와 0.5 이내이고 값이 허용될 때만 확정한다
            if (abs(positionState.floatValue() - indexOrNull) < 0.5f &&
                (stateFlow.valueFilter as (Any?) -> Boolean).invoke(valueOrNull)
            ) {
                (stateFlow.currentValue as ValueStore).setValue(valueOrNull)
                // The store is updated before applyValue, so applyValue runs with currentValue
                // already holding the new value. For example, position 2.3 and index 2 differ by
                // 0.3 and are committed, but position 2.5 and index 2 differ by exactly 0.5 and
                // are skipped.
                stateFlow.applyValue(valueOrNull)
            }
        }
        return Unit
    }

    // 4) focusAndMeter
    private suspend fun focusAndMeter(): Any? {
        val request = primary as FocusMeteringRequest
        val signal = request.dismissSignal

        val contextView = request.view
        val focusState = secondary as FocusState
        val cancellationSignal = CancelSignal()
        // The two FocusCallback instances share the request and focusState and differ only in
        // their last argument.
        var meteringResult = FocusMeteringResult(
            cancellationSignal,
            FocusCallback(request, focusState, 0),
            FocusCallback(request, focusState, 1),
            contextView,
        )
        val onMetering = request.transform // 결과를 바꿔 줄 수 있는 콜백(람다)
        if (onMetering != null) {
            // A null return from the transform keeps the default result.
            val newResult = onMetering.invoke(meteringResult) as FocusMeteringResult?
            if (newResult != null) {
                meteringResult = newResult
            }
        }
        // If the view has no handler, its looper reads as null. That matches only on a thread
        // without a looper, where the action mode is started directly.
        val currentLooper = Looper.myLooper()
        // 뷰의 스레드가 아니면 그 스레드로 넘겨서 실행한다
        if (currentLooper != contextView.handler?.looper) {
            // Each show makes its own runnable, with this call's result and signal, and keeps it on
            // the request so the same instance can be removed from the view in the finally block.
            val retryRunnable = FocusRunnable(request, meteringResult, cancellationSignal, 15).also { request.showRunnable = it }
            contextView.post(retryRunnable)
        } else {
            // Returning here happens before the try is entered, so the finally cleanup below does
            // not run on this path.
            val actionMode = contextView.startActionMode(ActionModeCallback(meteringResult), 1)
            if (actionMode == null) {
                return Unit
            }
            request.actionMode = actionMode
        }
        try {
            // Cancellation of this coroutine also ends the wait, and the finally block still runs.
            cancellationSignal.completion.await()
        } finally {
            signal.clear()
            val looper = Looper.myLooper()
            val intrinsicContext = contextView.handler
            if (looper != intrinsicContext?.looper) {
                // The hide runnable is created once and reused by later calls, unlike
                // showRunnable, which is replaced on every call.
                val finishTask = request.hideRunnable ?: FocusRunnable(16, request).also { request.hideRunnable = it }
                contextView.post(finishTask)
            } else {
                request.actionMode?.finish()
            }
            // Removing the show runnable stops it if it was posted but has not run yet.
            request.showRunnable?.let { contextView.removeCallbacks(it) }
            request.actionMode = null
        }
        return Unit
    }

    // 5) PrimaryCallback
    private suspend fun primaryCallback(): Any? {
        val request = secondary as AutoFocusRequest
        val holder = (primary as FocusStateHolder).activeRequest
        try {
            // The holder exposes the request only while it is pending. The finally block resets it
            // to null even when the await is cancelled.
            holder.setValue(request)
            request.completion.await()
        } finally {
            holder.setValue(null)
        }
        return Unit
    }

    // 6) launchCamera
    private suspend fun launchCamera(): Any? {
        val activityResultLauncher = (primary as LauncherHolder).cameraLauncher
        // Whatever launch returns becomes this block's result.
        return activityResultLauncher.launch(secondary as CameraLaunchRequest)
    }

    // 7) launchImageLibrary
    private suspend fun launchImageLibrary(): Any? {
        val imageLauncher = (primary as LauncherHolder).imageLibraryLauncher
        return imageLauncher.launch(secondary as ImageLibraryRequest)
    }

    // 8) runTransaction
    private suspend fun runTransaction(): Any? {
        val database = primary as Database
        // setTransactionSuccessful is reached only if the block returns without throwing, and
        // endTransaction runs either way.
        database.beginTransaction()
        val result: Any?
        try {
            result = (secondary as suspend () -> Any?).invoke()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return result
    }

    // 9) acquireResult
    private suspend fun acquireResult(): Any? {
        val repository = this.primary as CameraRepository
        val result: CameraResult = try {
            CameraRepository.fetch(repository, true) as CameraResult
        } catch (e: Throwable) {
            // Cancellation stays cancellation.
            if (e is CancellationException) throw e
            // 실패하면 오류 코드를 읽어 원인과 함께 돌려준다
            val code = repository.errorSource().readCode()
            // The code is converted through Number, so a Long 3 becomes 3 and a Double 3.9 is
            // truncated to 3.
            CameraError((code as Number).toInt(), e)
        }
        // The second element is true for both a fetched result and a CameraError.
        return Pair(result, true)
    }
}
