// Stands in for expo-modules-core's ExpoComposeAndroidView: a Compose view that hosts an Android view (j: the AndroidView factory).
package expo.modules.kotlin.views

import android.content.Context
import expo.modules.kotlin.AppContext

class ExpoComposeAndroidView(context: Context, appContext: AppContext) : ExpoComposeView(context, appContext) {
    companion object {
        /** The factory of the hosted view: it is [view] itself, whatever context asks. */
        @JvmStatic
        fun j(view: ExpoComposeAndroidView, context: Context): Any? = view
    }
}
