package filehash

import kotlin.coroutines.Continuation
import modifiers.Modifier

/**
 * Measures its content in a coroutine.
 */
interface HashOwner {
    fun measure(input: Any?, continuation: Continuation<*>): Any?
}

/** The modifier element that puts [owner] in the chain. */
class ScopeAction(@JvmField val owner: HashOwner) : Modifier
