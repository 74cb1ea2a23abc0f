/* Stand-in for kotlinx-coroutines' Mutex under its short name, with the members the DataStore role calls. */
package yk

import kotlinx.coroutines.sync.Mutex

class c_2 {
    private val mutex = Mutex()

    suspend fun g() = mutex.lock(null)

    fun a(owner: Any?) = mutex.unlock(owner)
}
