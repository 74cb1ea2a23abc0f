/* Stand-in for a renamed androidx.activity lambda: marks that the progress flow was collected to its end. */
package e

import kotlin.jvm.internal.Ref

class d_2(private val collected: Ref.BooleanRef, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? {
        collected.element = true
        return Unit
    }
}
