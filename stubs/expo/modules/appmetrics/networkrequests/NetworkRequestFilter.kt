/* Stand-in for expo-app-metrics' NetworkRequestFilter record. */
package expo.modules.appmetrics.networkrequests

import expo.modules.kotlin.records.Record

class NetworkRequestFilter : Record {
    var hosts: List<String>? = null
    var methods: List<String>? = null
}
