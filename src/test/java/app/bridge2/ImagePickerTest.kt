package app.bridge2

import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.records.RecordConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    private fun host(): AppContext =
        (Robolectric.buildActivity(MainActivity::class.java).setup().get().reactHost as ReactHostImpl).appContext!!

    private fun call(appContext: AppContext, fn: String, vararg args: Any?): Any? {
        var out: Any? = null
        appContext.callFunction("ExponentImagePicker", fn, args.toList(), object : Promise {
            override fun resolve(value: Any?) { out = value }
            override fun reject(code: String, message: String?, cause: Throwable?) { out = code }
        })
        return out
    }

    @Test
    fun cameraPermissionIsReadFromTheSystem() {
        val appContext = host()
        assertEquals("undetermined", (call(appContext, "getCameraPermissionsAsync") as Map<*, *>)["status"])
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        assertEquals("granted", (call(appContext, "requestCameraPermissionsAsync") as Map<*, *>)["status"])
    }

    @Test
    fun mediaLibraryNeedsEveryPermissionForAllAccess() {
        val appContext = host()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        assertEquals("none", (call(appContext, "requestMediaLibraryPermissionsAsync", false) as Map<*, *>)["accessPrivileges"])
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        assertEquals("all", (call(appContext, "getMediaLibraryPermissionsAsync", true) as Map<*, *>)["accessPrivileges"])
    }

    @Test
    fun mediaLibraryWithoutPermissionsServiceRejects() {
        val appContext = host()
        appContext.permissions = null
        assertEquals("ERR_PERMISSIONS_UNAVAILABLE", call(appContext, "getMediaLibraryPermissionsAsync", false))
    }

    @Test
    fun responseConvertsWithItsAssets() {
        val map = RecordConverter.toMap(ImagePickerResponse(false, listOf(ImagePickerAsset("file:///a.png", 4, 3, "image/png"))))
        assertEquals(false, map["canceled"])
        assertEquals("file:///a.png", ((map["assets"] as List<*>)[0] as Map<*, *>)["uri"])
        val back = RecordConverter.fromMap(ImagePickerResponse::class.java, mapOf("canceled" to true, "assets" to null))
        assertEquals(true, back.canceled)
    }
}
