/* Stand-in for a renamed CameraX camera-pipe use-case control; n gives its request control. */
package B

import kotlinx.coroutines.Deferred

abstract class q0_2 {
    abstract val control: Control

    interface Control {
        fun d(parameters: Map<*, *>, type: k1_2, tags: R.U_2): Deferred<*>

        fun b(keys: List<*>, values: List<*>, types: List<*>): Deferred<*>
    }

    companion object {
        @JvmStatic
        fun n(owner: q0_2): Control = owner.control
    }
}
