package camera

import android.view.Surface
import java.util.concurrent.Executor

/** The dynamic range a surface is asked for. */
class RangeInfo(@JvmField val extended: Boolean) {
    fun isExtended() = extended
}

/** A camera's request for a surface to draw to, and the range it draws in. */
class SurfaceRequest(@JvmField val rangeInfo: RangeInfo) {
    @Volatile @JvmField var surface: Surface? = null

    fun provideSurface(surface: Surface, executor: Executor) {
        this.surface = surface
    }
}
