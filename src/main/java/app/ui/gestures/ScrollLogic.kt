package app.ui.gestures

import app.foundation.MutationPriority

/** A scrollable's scrolling: drags dispatched to it and scroll blocks run at a priority. */
interface ScrollLogic {
    fun dispatchDrag(offset: Long, isFling: Boolean)

    suspend fun scroll(priority: MutationPriority, block: Function2<Any?, Any?, Any?>)
}
