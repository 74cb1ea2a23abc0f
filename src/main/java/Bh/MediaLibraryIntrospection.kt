package Bh

import Ai.IntrospectionData

/**
 * The shared introspection data of the media library's records.
 */
object MediaLibraryIntrospection {
    @JvmField
    val data = IntrospectionData()
}
