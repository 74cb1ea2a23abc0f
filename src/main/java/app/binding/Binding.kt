package app.binding

import app.repo.Repository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What a repository keeps up to date.
 */
interface Binding

/**
 * The launch block that binds [binding] to part [kind] of [repository].
 */
class ScopedBlock(
    @JvmField val repository: Repository,
    @JvmField val binding: Binding,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.bind(kind, binding)
}
