/* Stand-in for a renamed CameraX camera-pipe state "opened": a is the device. */
package F

class o0_2(@JvmField val a: Any?) : l0_2()
