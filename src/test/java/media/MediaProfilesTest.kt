/*
 * Builds platform EncoderProfiles by reflection and checks MediaProfiles.toEncoderProfilesInfo.
 * The duration, file format, audio and video values must land in the record's fields.
 */
package media

import android.media.EncoderProfiles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profiles.AudioProfileInfo
import profiles.VideoProfileInfo

@RunWith(RobolectricTestRunner::class)
class MediaProfilesTest {
    /**
     * Takes the first declared constructor whose parameter count matches the arguments.
     * isAccessible lets a non-public constructor be called.
     */
    private inline fun <reified T> make(vararg args: Any): T =
        T::class.java.declaredConstructors.first { it.parameterCount == args.size }.apply { isAccessible = true }.newInstance(*args) as T

    @Test
    fun platformProfilesBecomeRecordsWithEightBitSdrVideo() {
        val video = make<EncoderProfiles.VideoProfile>(2, 1920, 1080, 30, 8_000_000, 1, 0, 10, 4)
        val audio = make<EncoderProfiles.AudioProfile>(3, 2, 48_000, 96_000, 2)
        val profiles = make<EncoderProfiles>(60, 2, arrayOf(video), arrayOf(audio))
        val info = MediaProfiles.toEncoderProfilesInfo(profiles)
        assertEquals(60 to 2, info.defaultDurationSeconds to info.recommendedFileFormat)
        // The record takes bitrate before sample rate (96,000 then 48,000), while the profile was
        // built with 48,000 first.
        assertEquals(listOf(AudioProfileInfo(3, 96_000, 48_000, 2, audio.profile, audio.mediaType)), info.audioProfiles)
        // The record ends in 1, 8, 0, 0, while the profile was built ending in 1, 0, 10, 4.
        assertEquals(listOf(VideoProfileInfo(2, video.mediaType, 8_000_000, 30, 1920, 1080, 1, 8, 0, 0)), info.videoProfiles)
    }
}
