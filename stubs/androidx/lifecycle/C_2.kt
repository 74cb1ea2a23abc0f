/* Stand-in for androidx.lifecycle.LiveData (minified C): d = getValue, i = removeObserver. */
package androidx.lifecycle

open class C_2(@Volatile private var value: Any?) {
    @JvmField val observers = LinkedHashSet<D_2>()

    fun d(): Any? = value

    fun i(observer: D_2) {
        synchronized(observers) { observers.remove(observer) }
    }
}
