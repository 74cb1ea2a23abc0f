package app.permissions

import app.exceptions.UnavailableException
import app.permissionsetup.PermissionSetup
import expo.modules.kotlin.Promise

/** One permission's state: whether it is granted and whether the system may still ask for it. */
class PermissionResponse(val granted: Boolean, val canAskAgain: Boolean)

/** Receives one response per permission asked about. */
fun interface PermissionListener {
    fun onResult(result: Map<String, PermissionResponse>)
}

/** Expo's permissions service: reads the state of runtime permissions. */
interface PermissionsModule {
    fun getPermissions(listener: PermissionListener, vararg permissions: String)

    companion object {
        /** Resolves [promise] with the joint state of [permissions]; without a service it is rejected. */
        @JvmStatic
        fun checkPermission(module: PermissionsModule?, promise: Promise, vararg permissions: String) {
            if (module == null) return promise.reject(UnavailableException())
            module.getPermissions({ promise.resolve(toMap(it)) }, *permissions)
        }

        /** Asks for [permissions], then resolves [promise] with their joint state. */
        @JvmStatic
        fun askPermission(module: PermissionsModule?, promise: Promise, vararg permissions: String) {
            if (module == null) return promise.reject(UnavailableException())
            (module as PermissionSetup).askForPermissions({ promise.resolve(toMap(it)) }, *permissions)
        }

        /** Granted only when every permission is; it can be asked again only when every one can. */
        @JvmStatic
        fun toMap(result: Map<String, PermissionResponse>): MutableMap<String, Any?> {
            val granted = result.values.all { it.granted }
            val canAskAgain = result.values.all { it.canAskAgain }
            val status = if (granted) "granted" else if (canAskAgain) "undetermined" else "denied"
            return mutableMapOf("status" to status, "granted" to granted, "canAskAgain" to canAskAgain, "expires" to "never")
        }
    }
}
