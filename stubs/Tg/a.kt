/* Stand-in for Expo's ViewEventCallback (renamed): a sends the event. */
package Tg

fun interface a {
    fun a(event: Any?)
}
