package app.metering

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.focus.FocusState
import kotlinx.coroutines.CompletableDeferred

/** When 3A locks after focusing. */
enum class MeteringBehavior { IMMEDIATE, AFTER_CONVERGED, NEVER }

/** Which AE mode starts with the AF trigger. */
enum class TriggerMode { DEFAULT, ON_FLASH }

/** Completes when the shown menu is dismissed. */
class CancelSignal {
    @JvmField val completion = CompletableDeferred<Unit>()
}

/** A menu request: the view it shows on and what it shows. */
class FocusMeteringRequest(@JvmField val view: View, @JvmField val transform: ((Any?) -> Any?)?) {
    @JvmField val dismissSignal = DismissSignal()
    @JvmField var showRunnable: Runnable? = null
    @JvmField var hideRunnable: Runnable? = null
    @JvmField var actionMode: ActionMode? = null
}

/** Holds the dismiss action of the shown menu. */
class DismissSignal {
    @Volatile @JvmField var action: (() -> Unit)? = null

    fun clear() {
        action = null
    }
}

/** The menu to show: its signal, its two item actions and its view. */
class FocusMeteringResult(
    @JvmField val signal: CancelSignal,
    @JvmField val primaryAction: () -> Unit,
    @JvmField val secondaryAction: () -> Unit,
    @JvmField val view: View,
)

/** Item action [kind] (0 first, 1 second) of a request: records it in the state and closes the menu. */
class FocusCallback(private val request: FocusMeteringRequest, private val state: FocusState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.chosen = kind
        request.dismissSignal.action?.invoke()
    }
}

/** Shows a result's two items; a click runs the item's action, and destroying the mode completes the signal. */
class ActionModeCallback(private val result: FocusMeteringResult) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(0, 0, 0, "0")
        menu.add(0, 1, 1, "1")
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == 0) result.primaryAction() else result.secondaryAction()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        result.signal.completion.complete(Unit)
    }
}
