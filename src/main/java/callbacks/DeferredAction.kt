package callbacks

import java.util.function.Consumer

/** Kind 12 keeps the transformation a processor's input request was last given. */
class DeferredAction(private val processor: Any, private val kind: Int, private val request: Any?) : Consumer<Any?> {
    @Volatile @JvmField var last: Any? = null

    override fun accept(transformation: Any?) {
        last = transformation
    }
}
