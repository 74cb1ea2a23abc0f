/* Stand-in for androidx ProcessLifecycleOwner: the process's lifecycle (o0) of the single owner r0; f removes an observer. */
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() {
    @JvmField val o0 = Registry()

    class Registry {
        val observers = ArrayList<Any>()

        fun f(observer: Any) {
            observers.remove(observer)
        }
    }

    companion object {
        @JvmField val r0 = ProcessLifecycleOwner()
    }
}
