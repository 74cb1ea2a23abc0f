/* Stand-in for a renamed expo-ui suspend block that loads an image uri with a loader. */
package Lh

class d_2(@JvmField val uri: Any?, @JvmField val loader: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
