/* Stand-in for Expo's PermissionsService: reads runtime permissions from the context; with no dialog on a JVM, asking answers with the current state. */
package expo.modules.adapters.react.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import app.permissions.PermissionListener
import app.permissions.PermissionResponse
import app.permissionsetup.PermissionSetup

class PermissionsService(private val context: Context) : PermissionSetup {
    override fun getPermissions(listener: PermissionListener, vararg permissions: String) {
        listener.onResult(permissions.associateWith {
            val granted = context.checkPermission(it, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
            PermissionResponse(granted, true)
        })
    }

    override fun askForPermissions(listener: PermissionListener, vararg permissions: String) = getPermissions(listener, *permissions)

    override fun askForPermissionsNow(listener: PermissionListener, vararg permissions: String) = getPermissions(listener, *permissions)
}
