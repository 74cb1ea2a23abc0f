/* Stand-in for expo-ui's WorkletCallback: w runs the worklet with a value. */
package expo.modules.ui.state

class WorkletCallback(private val worklet: (Any?) -> Unit) {
    fun w(value: Any?) = worklet(value)
}
