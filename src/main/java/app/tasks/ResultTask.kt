package app.tasks

import tasks.PendingResult

/** A task's outcome: failed when it ended with an exception, otherwise its value. */
class ResultTask : PendingResult() {
    fun isFailure(): Boolean = getException() != null

    fun getValue(): Any? = getResult()
}
