/* Stand-in for a renamed CameraX camera-pipe request control: a invalidates the repeating request. */
package B

fun interface B1_2 {
    fun a()
}
