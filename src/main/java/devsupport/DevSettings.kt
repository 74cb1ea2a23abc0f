package devsupport

import com.facebook.react.devsupport.interfaces.DevSupportManager
import java.lang.ref.WeakReference

/**
 * The React host's dev settings, one per process: whether developer support is used, the host
 * and its dev support manager.
 */
class DevSettings private constructor() {
    @JvmField
    var delegate: Any? = null

    @JvmField
    var useDeveloperSupport = false

    @JvmField
    var reactHost: WeakReference<*>? = null

    @JvmField
    var devSupportManager: DevSupportManager? = null

    fun setReactHostReference(reference: WeakReference<*>) {
        reactHost = reference
    }

    fun setDevSupportManager(manager: DevSupportManager) {
        devSupportManager = manager
    }

    companion object {
        private val instance = DevSettings()

        @JvmStatic
        fun getInstance(): DevSettings = instance

        /** Notes, before the host is made, whether the delegate's host uses developer support. */
        @JvmStatic
        fun configure(delegate: Any?, useDeveloperSupport: Boolean) {
            instance.delegate = delegate
            instance.useDeveloperSupport = useDeveloperSupport
        }
    }
}
