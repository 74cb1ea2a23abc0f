package app.camera

/** The camera requests whose jobs have not finished. */
class RequestTracker {
    @JvmField val pendingRequests: MutableSet<SubmittedRequest> = java.util.Collections.synchronizedSet(LinkedHashSet())
}
