package recorder

/** A video recorder whose setup may be retried. */
class RecordingController {
    var refreshes = 0

    fun refresh() {
        refreshes++
    }
}

/** A recording in progress; completer is set when it finishes. */
class RecordingSession(@JvmField val completer: Completer)

/** Completes the future of a recording once. */
class Completer {
    var completed = false
    var value: Any? = null

    fun set(result: Any?): Boolean {
        if (completed) return false
        completed = true
        value = result
        return true
    }
}
