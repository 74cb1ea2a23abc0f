/* Stand-in for camera-pipe's RequestCloseAll: [a] completes when every camera is closed. */
package androidx.camera.camera2.pipe.compat

class RequestCloseAll(@JvmField val a: pk.r_2)
