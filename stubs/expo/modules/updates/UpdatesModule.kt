/* Stand-in for expo-updates' UpdatesModule, holding its UpdatesConfigurationOverrideParam record. */
package expo.modules.updates

import android.net.Uri
import expo.modules.kotlin.records.Record

class UpdatesModule {
    class UpdatesConfigurationOverrideParam : Record {
        var updateUrl: Uri = Uri.EMPTY
        var requestHeaders: Map<String, String> = emptyMap()
    }
}
