/* Stand-in for expo-intent-launcher's IntentLauncherParams record. */
package expo.modules.intentlauncher

import expo.modules.kotlin.records.Record

class IntentLauncherParams : Record {
    var type: String? = null
    var category: String? = null
    var extra: Map<String, Any>? = null
    var data: String? = null
    var flags: Int? = null
    var packageName: String? = null
    var className: String? = null
}
