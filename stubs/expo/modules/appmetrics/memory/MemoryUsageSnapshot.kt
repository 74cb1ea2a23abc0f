/* Stand-in for expo-app-metrics' MemoryUsageSnapshot record. */
package expo.modules.appmetrics.memory

import expo.modules.kotlin.records.Record

class MemoryUsageSnapshot : Record {
    var physical: Long = 0L
    var available: Long = 0L
    var javaHeap: Long = 0L
}
