/* Stand-in for a renamed CameraX camera-pipe pair: the opened device and its camera. */
package F

class x_2(@JvmField val a: Any?, @JvmField val b: Any?)
