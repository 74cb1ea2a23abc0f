/* Stand-in for Compose's IntRect to android.graphics.Rect conversion (renamed). */
package P1

import android.graphics.Rect

object B_2 {
    @JvmStatic
    fun toAndroidRect(rect: G2.IntRect): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)
}
