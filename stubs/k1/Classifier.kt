/* Stand-ins for Compose foundation's text classification helper (s_2: e guards its shared classifier f) and its request (r_2), under their short names. */
package k1

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

abstract class s_2(@JvmField val a_2: CoroutineContext) {
    @JvmField
    val e: Mutex = Mutex()

    @JvmField
    var f: TextClassifier? = null

    abstract fun suggest(request: r_2): u2.N_2?

    abstract fun prepare(text: CharSequence?, selection: Long, classifier: TextClassifier?)

    companion object {
        @JvmStatic
        fun a(helper: s_2?, text: CharSequence?, selection: Long, classifier: TextClassifier?, cont: Continuation<Any?>): Any? {
            helper!!.prepare(text, selection, classifier)
            return Unit
        }
    }
}

class r_2(
    @JvmField val selection: Long,
    @JvmField val options: Any?,
    @JvmField val text: CharSequence,
    @JvmField val helper: s_2
)
