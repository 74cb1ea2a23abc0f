/* Stand-in for a renamed CameraX camera-pipe request submitter; n submits parameters of one type. */
package B

import kotlinx.coroutines.Deferred

abstract class w1_2 {
    abstract fun submit(type: k1_2, parameters: Map<*, *>, tags: R.U_2): Deferred<*>

    companion object {
        @JvmStatic
        fun n(owner: w1_2, type: k1_2, parameters: Map<*, *>, tags: R.U_2): Any = owner.submit(type, parameters, tags)
    }
}
