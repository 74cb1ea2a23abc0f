package app.results

/** A producer paired with the arguments of the call it answers. */
class ResultHolder(@JvmField val producer: Producer, @JvmField val args: app.callbacks.CallbackArgs)
