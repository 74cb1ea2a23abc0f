// Stand-ins for Compose's MutatorMutex internals under renamed names: the mutex, an owner and its priority.
package app.mutex

import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

enum class RunPriority { Default, UserInput, PreventUserInput }

class RunOwner(@JvmField val priority: RunPriority, @JvmField val job: Job) {
    fun canInterrupt(other: RunOwner): Boolean = priority >= other.priority
}

class ExclusiveRunner {
    @JvmField val currentOwner = AtomicReference<RunOwner?>(null)
    @JvmField val mutex = Mutex()

    /** Takes ownership, cancelling a current owner of no higher priority, or throws if it can't. */
    fun tryClaim(owner: RunOwner) {
        while (true) {
            val old = currentOwner.get()
            if (old != null && !owner.canInterrupt(old)) throw CancellationException("Current mutation had a higher priority")
            if (currentOwner.compareAndSet(old, owner)) {
                old?.job?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}
