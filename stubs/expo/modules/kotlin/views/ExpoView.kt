/* Stand-in for Expo modules core's ExpoView: the base of a native view that a module's View definition offers. */
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context)
