/* Stand-in for camera-pipe's RequestCloseAll: [a] completes when every camera is closed. */
package androidx.camera.camera2.pipe.compat

import kotlinx.coroutines.CompletableDeferred

class RequestCloseAll(@JvmField val a: CompletableDeferred<Any?>)
