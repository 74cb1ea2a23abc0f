package app.db.support

import kotlinx.coroutines.sync.Mutex

/** Makes coroutine mutexes. */
object LockFactory {
    /** An unlocked mutex; the mode is not read. */
    @JvmStatic
    fun create(mode: Int): Mutex = Mutex()
}
