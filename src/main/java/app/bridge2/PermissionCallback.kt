package app.bridge2

import android.content.Context
import app.permissions.PermissionListener
import app.permissions.PermissionResponse
import app.permissions.PermissionsModule
import expo.modules.kotlin.Promise
import java.lang.ref.WeakReference

/** Settles an image picker permission request: the joint state plus the media access it gives. */
class PermissionCallback(
    private val promise: Promise,
    private val context: WeakReference<out Context?>,
    private val holder: LauncherHolder,
) : PermissionListener {
    override fun onResult(result: Map<String, PermissionResponse>) {
        val response = PermissionsModule.toMap(result)
        response["accessPrivileges"] = if (response["granted"] == true) "all" else "none"
        promise.resolve(response)
    }
}
