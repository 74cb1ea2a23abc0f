/* Stand-in for expo-camera's BarCodeScannerResult (renamed): a the ML Kit format, b the value, c the raw value, corners where it was found. */
package kf

import android.graphics.Point

class b_2(@JvmField val a: Int, @JvmField val b: String?, @JvmField val c: String?, @JvmField val corners: Array<Point> = emptyArray())
