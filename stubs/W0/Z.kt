/* Stand-in for Compose foundation's inline-content measuring helper under its short name. */
package W0

object Z {
    /** The (placeable, position producer) pairs measured, or null while [ready] says the text is not laid out. */
    @JvmStatic
    fun n(measured: List<*>, ready: () -> Any?): ArrayList<Any?>? = if (ready.invoke() == true) ArrayList(measured) else null
}
