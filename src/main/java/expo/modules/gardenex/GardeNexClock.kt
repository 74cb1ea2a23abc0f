package expo.modules.gardenex

import expo.modules.kotlin.records.Record as c_2

/**
 * Both fields start at 0.0 and are declared read-only.
 */
class GardeNexClock 
: c_2 
{

    val startedAt: Double = 0.0

    val seed: Double = 0.0
}
