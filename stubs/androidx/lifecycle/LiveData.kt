/* Stand-in for androidx.lifecycle.LiveData: d = getValue, i = removeObserver. */
package androidx.lifecycle

open class LiveData(@Volatile private var value: Any?) {
    @JvmField val observers = LinkedHashSet<Observer>()

    fun d(): Any? = value

    fun i(observer: Observer) {
        synchronized(observers) { observers.remove(observer) }
    }
}
