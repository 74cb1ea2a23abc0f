package capture

import com.google.firebase.messaging.x_2

/** A capture session, when one is open. */
class CaptureSession(@JvmField val session: x_2?)
