/* Stand-in for Room's TransactionElement (renamed): marks the dispatcher a suspending transaction runs on. */
package f4

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class A_2(@JvmField val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<A_2>
}
