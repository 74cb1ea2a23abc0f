/* Stand-ins for androidx.lifecycle's ViewModel, ViewModelStore, ViewModelProvider factories and LegacySavedStateHandleController, under their short names. */
package androidx.lifecycle

open class V_2 {
    /** Clears the view model. */
    open fun a() {
    }
}

class Z {
    @JvmField val a = LinkedHashMap<String, V_2>()
}

interface X_2 {
    fun c(modelClass: kotlin.reflect.KClass<*>, extras: U3.CreationExtras): V_2

    fun b(modelClass: Class<*>, extras: U3.CreationExtras): V_2

    fun a(modelClass: Class<*>): V_2
}

/** A factory that restores saved state: its lifecycle [d] and saved state registry [e]. */
abstract class S_2 : X_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

object O_2 {
    /** The extras key of the view model's key. */
    @JvmField val d = Any()

    @JvmStatic
    fun a(viewModel: V_2, registry: Any, lifecycle: Any) {
    }
}
