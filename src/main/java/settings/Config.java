package settings;

/**
 * A view setting of the given kind and its mode.
 */
public final class Config {
    public final int kind;
    public int mode;

    public Config(int kind) {
        this.kind = kind;
    }
}
