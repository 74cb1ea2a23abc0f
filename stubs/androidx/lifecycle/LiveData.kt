/* Stand-in for androidx.lifecycle.LiveData: its value and its observers. */
package androidx.lifecycle

open class LiveData(@Volatile private var value: Any?) {
    @JvmField val observers = LinkedHashSet<Observer>()

    fun getValue(): Any? = value

    fun removeObserver(observer: Observer) {
        synchronized(observers) { observers.remove(observer) }
    }
}
