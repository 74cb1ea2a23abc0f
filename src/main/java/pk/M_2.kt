package pk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers under their short name; a is the default one.
 */
object M_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
