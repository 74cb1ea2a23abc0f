/* Stand-in for Play services' Task: a result computed later on the main looper. */
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(private val compute: () -> T) {
    private var outcome: Result<T>? = null

    val isSuccessful: Boolean
        get() = outcome?.isSuccess == true

    val result: T
        get() = outcome!!.getOrThrow()

    val exception: Exception?
        get() = outcome?.exceptionOrNull() as Exception?

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Nothing is computed until a listener is added, unlike Play services' Task.
        Handler(Looper.getMainLooper()).post {
            outcome = outcome ?: runCatching(compute)
            listener.onComplete(this)
        }
        return this
    }
}
