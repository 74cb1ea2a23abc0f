/* Stand-in for expo-ui's ExpoColorScheme enum. */
package expo.modules.ui

enum class ExpoColorScheme(val value: String) { LIGHT("light"), DARK("dark") }
