package app.db.support

import kotlinx.coroutines.sync.Mutex
import sync.MutexLock

/** Makes coroutine mutexes. */
object LockFactory {
    /** An unlocked mutex; the mode is not read. */
    @JvmStatic
    fun create(mode: Int): MutexLock = object : MutexLock, Mutex by Mutex() {}
}
