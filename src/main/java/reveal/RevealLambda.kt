package reveal

import actions.LocalBoundsAction
import filehash.DigestModifierNode
import kotlin.coroutines.Continuation

/**
 * The coroutine body that asks for the action's rectangle to be revealed (kind 3).
 */
class RevealLambda(
    @JvmField val node: DigestModifierNode,
    @JvmField val action: LocalBoundsAction,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /** The rectangle last revealed. */
    @JvmField
    var revealed: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        revealed = action.invoke()
        return Unit
    }
}
