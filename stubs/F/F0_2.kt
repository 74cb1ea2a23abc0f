/* Stand-in for a renamed CameraX camera-pipe finalizer: n(0) finalizes what it holds. */
package F

open class F0_2 {
    var finalizedAt: Long? = null

    open fun n(time: Long) {
        finalizedAt = time
    }
}
