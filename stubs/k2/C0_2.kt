/* Stand-in for a renamed Compose pending recomposition holder: y is the scope it runs in. */
package k2

import kotlinx.coroutines.CoroutineScope

class C0_2 {
    @JvmField
    var y: CoroutineScope? = null
}
