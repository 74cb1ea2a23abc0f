/* Stand-in for expo-ui's ObservableState: a value shared with JavaScript, w sets it. */
package expo.modules.ui.state

open class ObservableState(var value: Any? = null) {
    fun w(value: Any?) {
        this.value = value
    }
}
