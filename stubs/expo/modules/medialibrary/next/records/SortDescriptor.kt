// Stands in for expo-media-library's expo.modules.medialibrary.next.records.SortDescriptor: a sort column and direction, as MediaStore sort text.
package expo.modules.medialibrary.next.records

class SortDescriptor(val column: String, val ascending: Boolean = false) {
    fun toMediaStoreQueryString(): String = "$column ${if (ascending) "ASC" else "DESC"}"
}
