/* Stand-in for expo-camera's BarCodeScannerResultSerializer (renamed): d turns a result into a bundle. */
package T6

import android.os.Bundle

object a {
    @JvmStatic
    fun d(result: kf.b_2): Bundle = Bundle().apply {
        putInt("type", result.a)
        putString("data", result.b)
        putString("raw", result.c)
    }
}
