package app.nodes

/** A state whose pending value is cleared before it is stored. */
class LoadingState(@JvmField var pending: Any?)

/** A state whose pending value is cleared before it is stored. */
class PendingState(@JvmField var pending: Any?)
