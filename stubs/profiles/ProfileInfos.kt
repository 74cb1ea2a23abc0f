/* Stand-ins for CameraX's EncoderProfilesProxy records (audio, video and the profile set), renamed. */
package profiles

data class AudioProfileInfo(val codec: Int, val bitrate: Int, val sampleRate: Int, val channels: Int, val profile: Int, val mediaType: String)

data class VideoProfileInfo(
    val codec: Int,
    val mediaType: String,
    val bitrate: Int,
    val frameRate: Int,
    val width: Int,
    val height: Int,
    val profile: Int,
    val bitDepth: Int,
    val hdrFormat: Int,
    val yuvColorRange: Int,
)

data class EncoderProfilesInfo(
    val defaultDurationSeconds: Int,
    val recommendedFileFormat: Int,
    val audioProfiles: List<AudioProfileInfo>,
    val videoProfiles: List<VideoProfileInfo>,
) {
    companion object {
        @JvmStatic
        fun create(duration: Int, fileFormat: Int, audio: List<AudioProfileInfo>, video: List<VideoProfileInfo>) =
            EncoderProfilesInfo(duration, fileFormat, audio.toList(), video.toList())
    }
}
