/*
 * Thin static wrappers around Android camcorder, display cutout and audio recording calls, plus a
 * conversion that copies an EncoderProfiles object into plain info records. The conversion reads
 * the default duration and file format, then builds one record per audio profile and one per video
 * profile and passes both lists to EncoderProfilesInfo.create.
 */
package media;

import profiles.AudioProfileInfo;
import profiles.EncoderProfilesInfo;
import profiles.VideoProfileInfo;

import android.content.Context;
import android.graphics.Path;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.view.DisplayCutout;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaProfiles {

    /**
     * The parameters are taken quality first, but CamcorderProfile.getAll expects the camera id
     * first, so the order is swapped here.
     */
    public static EncoderProfiles getCamcorderProfiles(int quality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, quality);
    }

    public static Path getCutoutPath(DisplayCutout dc) {
        return dc.getCutoutPath();
    }

    public static void setContext(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static EncoderProfilesInfo toEncoderProfilesInfo(EncoderProfiles ep) {
        final int duration = ep.getDefaultDurationSeconds();
        final int fileFormat = ep.getRecommendedFileFormat();

        List<EncoderProfiles.AudioProfile> audioProfiles = ep.getAudioProfiles();
        // Each audio profile yields one AudioProfileInfo in list order; the constructor takes
        // mediaType last, after the numeric fields.
        var audio = new ArrayList<AudioProfileInfo>();
        for (EncoderProfiles.AudioProfile profile : audioProfiles) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitRate = profile.getBitrate();
            int sampleRate = profile.getSampleRate();
            int channels = profile.getChannels();
            int profileNumber = profile.getProfile();
            audio.add(new AudioProfileInfo(codec, bitRate, sampleRate, channels, profileNumber, mediaType));
        }

        List<EncoderProfiles.VideoProfile> videoProfiles = ep.getVideoProfiles();
        var video = new ArrayList<VideoProfileInfo>();
        for (EncoderProfiles.VideoProfile profile : videoProfiles) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitRate = profile.getBitrate();
            int frameRate = profile.getFrameRate();
            int width = profile.getWidth();
            int height = profile.getHeight();
            int profileNumber = profile.getProfile();
            // Bit depth, HDR format and YUV color range are fixed at 8, 0 and 0 rather than read
            // from the profile, so every video entry reports those same values.
            int bitDepth = 8;
            int hdrFormat = 0;
            int yuvColorRange = 0;
            // VideoProfileInfo takes mediaType second, unlike AudioProfileInfo, so the argument
            // order differs between the two loops.
            video.add(new VideoProfileInfo(codec, mediaType, bitRate, frameRate, width, height,
                    profileNumber, bitDepth, hdrFormat, yuvColorRange));
        }

        // A profile with no audio or no video entries still produces a record, just with an empty
        // list for that side.
        return EncoderProfilesInfo.create(duration, fileFormat, audio, video);
    }
}
