package appcontext

/**
 * Something that belongs to an app context; the app context resolves what it gives to each owner.
 */
interface AppContextOwner {
    val appContext: Resolver

    fun interface Resolver {
        fun resolveFor(owner: AppContextOwner): Any?
    }
}
