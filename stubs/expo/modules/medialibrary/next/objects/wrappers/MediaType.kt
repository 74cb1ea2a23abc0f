/* Stand-in for expo-media-library's (next API) MediaType: the kind of a media asset. */
package expo.modules.medialibrary.next.objects.wrappers

enum class MediaType {
    AUDIO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
