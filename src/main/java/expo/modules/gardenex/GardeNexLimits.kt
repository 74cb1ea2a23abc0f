/*
 * Record of four integer limits for one run, each defaulting to zero.
 */
package expo.modules.gardenex

import expo.modules.kotlin.records.Record

class GardeNexLimits : Record {

    val timeoutMs: Int = 0

    val memoryBytes: Int = 0

    val maxResultBytes: Int = 0

    val maxLogBytes: Int = 0
}
