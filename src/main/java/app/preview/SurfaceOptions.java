package app.preview;

/**
 * How the preview shows its stream: compatible mode always uses a texture.
 */
public final class SurfaceOptions {
    public boolean compatible;
}
