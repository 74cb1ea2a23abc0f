package app.permissionsetup

import app.permissions.PermissionListener
import app.permissions.PermissionsModule

/** The asking side of the permissions service. */
interface PermissionSetup : PermissionsModule {
    /** Asks for the permissions not yet granted, then answers [listener]. */
    fun askForPermissions(listener: PermissionListener, vararg permissions: String)

    /** Asks at once, without waiting for the host to resume. */
    fun askForPermissionsNow(listener: PermissionListener, vararg permissions: String)
}
