/* Stand-in for androidx LifecycleOwner (renamed): g is its lifecycle, whose f removes an observer. */
package androidx.lifecycle

interface t_2 {
    fun g(): Registry

    interface Registry {
        fun f(observer: Any?)
    }
}
