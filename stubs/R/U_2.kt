/* Stand-in for a renamed CameraX camera-pipe tag bundle. */
package R

interface U_2
