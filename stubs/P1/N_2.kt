/* Stand-in for Compose's GraphicsLayerScope under its short name: B0 its density; n, p and e set shadow elevation, shape and clip. */
package P1

import app.unit.ScreenDensity

class N_2(@JvmField val B0: ScreenDensity) {
    @JvmField
    var shadowElevation = 0f

    @JvmField
    var shape: Q_2? = null

    @JvmField
    var clip = false

    fun n(elevation: Float) {
        shadowElevation = elevation
    }

    fun p(shape: Q_2) {
        this.shape = shape
    }

    fun e(clip: Boolean) {
        this.clip = clip
    }
}
