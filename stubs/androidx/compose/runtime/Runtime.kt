/* Stand-ins for Compose runtime's Composable marker, remember and DisposableEffect, without a composition. */
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

inline fun <T> remember(calculation: () -> T): T = calculation()

inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T = calculation()

@Suppress("UNUSED_PARAMETER")
fun DisposableEffect(key1: Any?, effect: Any?) {}
