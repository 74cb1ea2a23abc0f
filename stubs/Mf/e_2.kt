/* Stand-in for expo-file-system's document file (renamed): x lists the children, v makes a directory, z a file. */
package Mf

interface e_2 {
    val isDirectory: Boolean
    val fileName: String?
    val type: String?

    fun x(): Iterable<*>

    fun v(name: String): e_2?

    fun z(mimeType: String, name: String): e_2?
}
