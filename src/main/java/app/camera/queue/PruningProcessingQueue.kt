package app.camera.queue

/** A queue whose items [processor] handles one at a time. */
class PruningProcessingQueue(@JvmField val processor: suspend (Any?) -> Any?)
