/* Stand-in for a renamed CameraX camera-pipe open listener. */
package F

interface Z
