package app.config

/** Keeps the states that were stored, refreshed and registered. */
object ConfigStore {
    @JvmField val persisted = ArrayList<Any>()
    @JvmField val registered = LinkedHashSet<Any>()
    @JvmField var refreshes = 0

    @JvmStatic
    fun persist(state: Any) {
        persisted.add(state)
    }

    @JvmStatic
    fun refresh(state: Any) {
        refreshes++
    }

    @JvmStatic
    fun register(state: Any) {
        registered.add(state)
    }
}
