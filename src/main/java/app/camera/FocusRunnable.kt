package app.camera

import app.metering.ActionModeCallback
import app.metering.CancelSignal
import app.metering.FocusMeteringRequest
import app.metering.FocusMeteringResult

/** Kind 15 shows a request's menu on the view's thread; kind 16 finishes it. */
class FocusRunnable private constructor(
    private val kind: Int,
    private val request: FocusMeteringRequest,
    private val result: FocusMeteringResult?,
    private val signal: CancelSignal?,
) : Runnable {
    constructor(request: FocusMeteringRequest, result: FocusMeteringResult, signal: CancelSignal, kind: Int) :
        this(kind, request, result, signal)

    constructor(kind: Int, request: FocusMeteringRequest) : this(kind, request, null, null)

    override fun run() {
        if (kind == 15) {
            val mode = request.view.startActionMode(ActionModeCallback(result!!), 1)
            // With no mode shown, nothing waits on the menu.
            if (mode == null) signal!!.completion.complete(Unit) else request.actionMode = mode
        } else {
            request.actionMode?.finish()
        }
    }
}
