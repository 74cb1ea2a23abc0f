/* Stand-in for expo-ui's DatePickerResult record: the picked date in epoch milliseconds. */
package expo.modules.ui

import expo.modules.kotlin.records.Record

class DatePickerResult(val date: Long?) : Record
