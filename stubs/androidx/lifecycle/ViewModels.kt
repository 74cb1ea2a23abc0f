/* Stand-ins for androidx.lifecycle's ViewModel and ViewModelStore, and its ViewModelProvider factories and LegacySavedStateHandleController under their short names. */
package androidx.lifecycle

open class ViewModel {
    /** Clears the view model. */
    open fun a() {
    }
}

class ViewModelStore {
    @JvmField val a = LinkedHashMap<String, ViewModel>()
}

interface X_2 {
    fun c(modelClass: kotlin.reflect.KClass<*>, extras: U3.CreationExtras): ViewModel

    fun b(modelClass: Class<*>, extras: U3.CreationExtras): ViewModel

    fun a(modelClass: Class<*>): ViewModel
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
    fun a(viewModel: ViewModel, registry: Any, lifecycle: Any) {
    }
}
