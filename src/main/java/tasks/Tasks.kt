package tasks

import completion.ReactContextChild

/** A task's outcome, given later: the continuations to run when it completes. */
open class PendingResult {
    @JvmField val lock = Any()
    @JvmField var completed = false
    @JvmField val continuations: MutableList<TaskForwarder> = ArrayList()
    private var result: Any? = null
    private var exception: Exception? = null

    fun getException(): Exception? = synchronized(lock) { exception }

    fun getResult(): Any? = synchronized(lock) { result }

    /** Completes with a result, or with an exception when [error] is given; runs the continuations. */
    fun complete(value: Any?, error: Exception?) {
        val waiting = synchronized(lock) {
            check(!completed) { "Task is already complete" }
            completed = true
            result = value
            exception = error
            ArrayList(continuations).also { continuations.clear() }
        }
        waiting.forEach { it.forward(this) }
    }
}

/** Kind 0 passes a completed task's outcome to a child: its error or its result. */
class TaskForwarder(private val child: ReactContextChild, private val kind: Int) {
    fun forward(task: PendingResult) {
        val error = task.getException()
        if (error != null) child.setError(error) else child.setResult(task.getResult())
    }
}
