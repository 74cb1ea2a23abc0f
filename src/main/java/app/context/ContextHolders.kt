package app.context

/** Holds the app context that tasks hand on. */
class ContextOwnerHolder(@JvmField val appContext: Any?)

/** A context value provided to a subtree. */
class ProvidedContext(@JvmField val appContext: Any?)
