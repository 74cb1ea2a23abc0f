package app.task.dispatch

import holders.ValueState

/** A task's state value. */
class TaskState(@JvmField val name: String)

/** Holds a task state in a state. */
class StateHolder(@JvmField val state: ValueState)
