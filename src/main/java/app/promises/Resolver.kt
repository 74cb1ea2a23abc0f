package app.promises

/** Takes the value a call resolved with. */
interface Resolver {
    fun resolve(value: Any?)
}
