/* Stand-in for expo-ui's SyncSwitchProps record (the worklet told of a check change). */
package expo.modules.ui

import expo.modules.kotlin.records.Record
import expo.modules.ui.state.WorkletCallback

class SyncSwitchProps : Record {
    var onCheckedChangeSync: WorkletCallback? = null
}
