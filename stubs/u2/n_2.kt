/* Stand-in for Compose's LinkAnnotation under its short name: a gives its styles. */
package u2

class n_2(private val styles: M_2?) {
    fun a(): M_2? = styles
}
