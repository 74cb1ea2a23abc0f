/* Stand-in for Compose's TextFieldState (renamed): b is its current text, X the characters. */
package f1

abstract class g_2 {
    abstract fun b(): Text

    class Text(@JvmField val X: CharSequence)
}
