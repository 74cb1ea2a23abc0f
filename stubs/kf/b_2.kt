/* Stand-in for expo-camera's BarCodeScannerResult (renamed): a the ML Kit format, b the value, c the raw value. */
package kf

class b_2(@JvmField val a: Int, @JvmField val b: String?, @JvmField val c: String?)
