// Stands in for Nitro Modules' HybridView: a HybridObject that owns one platform view.
package tb

import android.view.View
import com.jalderix.nitro.core.HybridObject

abstract class HybridView : HybridObject() {
    abstract val view: View

    open fun beforeUpdate() {}

    open fun afterUpdate() {}

    open fun onDropView() {}
}
