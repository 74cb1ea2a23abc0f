/* Stand-in for a react-native-screens event emitter under its short name: view id (a), React context (b) and event dispatcher (c). */
package E3

class g_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
