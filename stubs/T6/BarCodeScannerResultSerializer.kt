/* Stand-in for expo-camera's BarCodeScannerResultSerializer: toBundle turns a result into a bundle. */
package T6

import android.os.Bundle

object BarCodeScannerResultSerializer {
    @JvmStatic
    fun toBundle(result: kf.BarCodeScannerResult): Bundle = Bundle().apply {
        putInt("type", result.type)
        putString("data", result.value)
        putString("raw", result.raw)
    }
}
