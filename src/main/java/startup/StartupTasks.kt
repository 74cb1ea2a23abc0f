package startup

import com.facebook.soloader.SoLoader

/**
 * Loads the app's native entry point (libappmodules) once native setup has completed.
 */
object StartupTasks {
    @JvmStatic
    fun run() {
        SoLoader.loadLibrary("appmodules")
    }
}
