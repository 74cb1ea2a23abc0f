/* Stand-in for a renamed Compose accessibility action body: kind 17 launches the callback's work in the scope. */
package g1

import kotlinx.coroutines.launch

class T_2(private val scope: kotlinx.coroutines.CoroutineScope, @Suppress("UNUSED_PARAMETER") kind: Int, private val target: m1.p8_2) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { target.callback?.invoke() }
        return true
    }
}
