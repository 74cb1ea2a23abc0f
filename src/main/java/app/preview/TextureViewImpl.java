package app.preview;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shows the stream in a TextureView: ready once its texture exists.
 */
public final class TextureViewImpl extends StreamProvider {
    public boolean ready;
    public AtomicReference<Object> surfaceRef;

    public TextureViewImpl(PreviewView previewView, Object surfaceDisplay) {
        super(previewView, surfaceDisplay);
    }
}
