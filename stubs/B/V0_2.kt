/* Stand-in for a renamed Compose frame callback and the values it captures. */
package B

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class V0_2(
    @JvmField val state: MutableState<*>,
    @JvmField val value: B0.J_2,
    @JvmField val velocity: Ref.FloatRef,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Int
)
