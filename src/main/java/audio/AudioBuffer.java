package audio;

/**
 * A buffered audio stream: its read size, a whole number of frames.
 */
public final class AudioBuffer {
    public final int frameSize;
    public int bufferSize;

    public AudioBuffer(int frameSize, int bufferSize) {
        this.frameSize = frameSize;
        this.bufferSize = bufferSize;
    }
}
