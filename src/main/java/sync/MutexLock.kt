package sync

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex. */
interface MutexLock : Mutex
