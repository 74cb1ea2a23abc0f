package app.host.delegate

/** Gives a value for a host context and its React host. */
fun interface HostDelegate {
    fun resolve(hostContext: Any?, reactHost: Any?): Any?
}
