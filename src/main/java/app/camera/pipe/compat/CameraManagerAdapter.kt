package app.camera.pipe.compat

import android.hardware.camera2.CameraManager
import app.camera.pipe.threads.PipeThreads

/** The camera manager with the threads its callbacks run on. */
class CameraManagerAdapter(@JvmField val manager: CameraManager, @JvmField val threads: PipeThreads)
