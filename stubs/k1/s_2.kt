/* Stand-in for a renamed Compose text-classification helper: e guards the shared classifier f. */
package k1

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

class s_2 {
    @JvmField
    val e: Mutex = Mutex()

    @JvmField
    var f: TextClassifier? = null
}
