package app.promise

/** Settles a location request. */
interface LocationResolver {
    fun resolve(value: Any?)
    fun reject(error: Throwable)
}
