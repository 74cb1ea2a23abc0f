package app.animation;

/**
 * Painter resources shared by animations, up to size at once.
 */
public final class Pool {
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
