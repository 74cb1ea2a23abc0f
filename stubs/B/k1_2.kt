/* Stand-in for a renamed CameraX camera-pipe request type. */
package B

interface k1_2
