/* Stand-in for Compose's scroll capture callback (renamed); a captures one image of a session. */
package q2

import android.view.ScrollCaptureSession

abstract class d_2 {
    abstract fun capture(session: ScrollCaptureSession, rect: G2.IntRect): Any

    companion object {
        @JvmStatic
        fun a(owner: d_2, session: ScrollCaptureSession, rect: G2.IntRect): Any = owner.capture(session, rect)
    }
}
