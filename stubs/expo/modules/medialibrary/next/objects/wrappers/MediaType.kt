/* Stand-in for expo-media-library's (next API) MediaType: the kind of a media asset. */
package expo.modules.medialibrary.next.objects.wrappers

enum class MediaType(private val mediaStoreValue: Int) {
    AUDIO(2),
    IMAGE(1),
    VIDEO(3),
    UNKNOWN(0);

    /** MediaStore's media_type value of this kind. */
    fun toMediaStoreValue(): String = mediaStoreValue.toString()
}
