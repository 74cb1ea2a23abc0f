// Stands in for Nitro Modules' Promise (renamed com.jalderix.nitro.core): a result that a hybrid method hands back to JS later.
package com.jalderix.nitro.core

/** Settles once, by [resolve] or [reject]; listeners added after that are told at once. */
class Promise<T> {
    private var settled = false
    private var result: T? = null
    private var error: Throwable? = null
    private val onResolved = ArrayList<(T) -> Unit>()
    private val onRejected = ArrayList<(Throwable) -> Unit>()

    fun resolve(result: T) = settle { this.result = result; onResolved.toList() }.forEach { it(result) }

    fun reject(error: Throwable) = settle { this.error = error; onRejected.toList() }.forEach { it(error) }

    /** Records the outcome once and gives the listeners to tell, outside the lock. */
    private fun <L> settle(record: () -> List<L>): List<L> = synchronized(this) {
        check(!settled) { "Promise was already settled" }
        settled = true
        record()
    }

    @Suppress("UNCHECKED_CAST")
    fun then(listener: (T) -> Unit): Promise<T> {
        val now = synchronized(this) { if (!settled) onResolved.add(listener); settled && error == null }
        if (now) listener(result as T)
        return this
    }

    fun catch(listener: (Throwable) -> Unit): Promise<T> {
        val failed = synchronized(this) { if (!settled) onRejected.add(listener); error }
        if (failed != null) listener(failed)
        return this
    }
}
