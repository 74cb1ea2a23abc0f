package app.focus

import coroutine.ValueStore
import kotlinx.coroutines.CompletableDeferred

/** A focus request that is active until its completion completes. */
class AutoFocusRequest {
    @JvmField val completion = CompletableDeferred<Unit>()
}

/** Holds the focus request that is active, null when none. */
class FocusStateHolder {
    @JvmField val activeRequest = ValueStore(null)
}

/** The menu item a user chose, -1 when none. */
class FocusState {
    @Volatile @JvmField var chosen = -1
}
