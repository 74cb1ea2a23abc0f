/* Stand-in for expo-paste-input's ExpoPasteInputView: the view around a text input whose pastes reach JavaScript as onPaste. */
package expo.modules.pasteinput

import android.content.Context
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class ExpoPasteInputView(context: Context, appContext: AppContext) : ExpoView(context, appContext)
