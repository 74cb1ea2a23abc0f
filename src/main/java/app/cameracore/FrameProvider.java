package app.cameracore;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A camera stream's frame source: its resolution and the processor its transforms listen to.
 */
public final class FrameProvider {
    private final Resolution resolution;
    private final Processor processor = new Processor();

    public FrameProvider(int width, int height) {
        this.resolution = new Resolution(width, height);
    }

    public Resolution getResolution() {
        return resolution;
    }

    public Processor getProcessor() {
        return processor;
    }

    /** A width and height. */
    public static final class Resolution {
        public final int width;
        public final int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Rect toRect() {
            return new Rect(0, 0, width, height);
        }
    }

    /** Listeners told of stream changes, each on its executor. */
    public static final class Processor {
        public final List<Object[]> listeners = new ArrayList<>();

        public void addListener(Executor executor, Object listener) {
            listeners.add(new Object[]{executor, listener});
        }
    }
}
