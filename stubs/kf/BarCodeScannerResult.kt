/* Stand-in for expo-camera's BarCodeScannerResult: its ML Kit format type, the value, the raw value, corners where it was found. */
package kf

import android.graphics.Point

class BarCodeScannerResult(@JvmField val type: Int, @JvmField val value: String?, @JvmField val raw: String?, @JvmField val corners: Array<Point> = emptyArray())
