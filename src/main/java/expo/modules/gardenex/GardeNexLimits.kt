package expo.modules.gardenex

import expo.modules.kotlin.records.Record as c_2

/**
 * All four limits start at 0 and are declared read-only.
 */
class GardeNexLimits : c_2 {

    val timeoutMs: Int = 0

    val memoryBytes: Int = 0

    val maxResultBytes: Int = 0

    val maxLogBytes: Int = 0
}
