package app.listeners

/** Holds listeners that are called later. */
class ListenerHolder {
    @JvmField val listeners: MutableList<Function1<Any?, Any?>> = mutableListOf()
}
