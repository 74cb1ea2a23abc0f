/*
 * Record holding a start time and a seed, both defaulting to zero.
 */
package expo.modules.gardenex

import expo.modules.kotlin.records.Record

class GardeNexClock : Record {

    val startedAt: Double = 0.0

    val seed: Double = 0.0
}
