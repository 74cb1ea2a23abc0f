// Stands in for expo-ui's expo.modules.ui.convertibles.ContentAlignment: where content sits in its box.
package expo.modules.ui.convertibles

enum class ContentAlignment { TOP_START, CENTER, BOTTOM_END }
