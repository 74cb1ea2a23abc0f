package app.host.react

/** A host context and the React host made for it. */
class ReactHostHolder(@JvmField val hostContext: Any?, val reactHost: Any?)
