/* Stand-in for a renamed CameraX camera-pipe camera state. */
package F

open class l0_2
