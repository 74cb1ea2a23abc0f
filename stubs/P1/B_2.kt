/* Stand-in for Compose's IntRect to android.graphics.Rect conversion (renamed). */
package P1

import android.graphics.Rect

object B_2 {
    @JvmStatic
    fun E(rect: G2.k): Rect = Rect(rect.a, rect.b, rect.c, rect.d)
}
