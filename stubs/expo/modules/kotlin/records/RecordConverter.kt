/* Stand-in for Expo modules core's record converter: turns a JavaScript object (a map) into a record and back, through the record's descriptor. */
package expo.modules.kotlin.records

object RecordConverter {
    /** Builds a [type] record from [map], slot by slot. */
    @JvmStatic
    fun <T : Any> fromMap(type: Class<T>, map: Map<String, Any?>): T = TODO("descriptor runtime")

    /** The map a record is sent back to JavaScript as. */
    @JvmStatic
    fun toMap(record: Any): Map<String, Any?> = TODO("descriptor runtime")
}
