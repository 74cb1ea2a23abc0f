/*
 * Registers the native module ExpoPasteInput, which exposes ExpoPasteInputView as a view to
 * JavaScript.
 */
package expo.pasteinput

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

import expo.modules.pasteinput.ExpoPasteInputView

class ExpoPasteInputModule : Module() {
  override fun definition(): ModuleDefinitionData = ModuleDefinition {
    Name("ExpoPasteInput")

    View(ExpoPasteInputView::class) {
      // Declares onPaste as an event the view may send to its JavaScript listener.
      Events("onPaste")
    }
  }
}
