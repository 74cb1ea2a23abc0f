package app.camera

import app.node.measure.PagerHost
import kotlinx.coroutines.CoroutineScope

/** Runs an attached pager node's step; kind 28 is the one-page step. */
class NodeScopeTask(
    private val node: PagerHost.Node,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.step(scope)
}
