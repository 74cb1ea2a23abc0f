package app.preview;

import app.cameracore.FrameProvider;

/**
 * The transform of one surface request: its resolution, the stream state and the provider it is
 * shown by.
 */
public final class RequestTransform {
    public final FrameProvider.Resolution resolution;
    public final Object streamState;
    public final StreamProvider provider;

    public RequestTransform(FrameProvider.Resolution resolution, Object streamState, StreamProvider provider) {
        this.resolution = resolution;
        this.streamState = streamState;
        this.provider = provider;
    }
}
