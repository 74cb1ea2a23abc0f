package codec;

/**
 * The encoder's codec callback; reset is set once the codec was reset.
 */
public final class InputCallback {
    public final CodecEncoder encoder;
    public boolean reset;

    public InputCallback(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
