/* Stand-in for Expo modules core's ExpoComposeView: an Expo view whose children may be named slots. */
package expo.modules.kotlin.views

import android.content.Context
import expo.modules.kotlin.AppContext

open class ExpoComposeView(context: Context, appContext: AppContext) : ExpoView(context, appContext)
