package cleanup

/** Removes events from a store and records those dropped. */
class EventCleaner(@JvmField val store: Any, @JvmField val dropRecorder: Any)
