package app.emojicompat;

import app.emoji.LoadObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji font loader, one per process: its load state (0 loading, 1 loaded, 2 failed) and the
 * observers waiting for the load.
 */
public final class EmojiLoader {
    private static final EmojiLoader INSTANCE = new EmojiLoader();

    private int loadState;
    private final List<LoadObserver> observers = new ArrayList<>();

    public static EmojiLoader get() {
        return INSTANCE;
    }

    public synchronized int loadState() {
        return loadState;
    }

    /** An observer registered after the load ended is told at once. */
    public void registerCallback(LoadObserver observer) {
        int state;
        synchronized (this) {
            state = loadState;
            if (state == 0) {
                observers.add(observer);
                return;
            }
        }
        if (state == 1) {
            observer.onInitialized();
        } else {
            observer.onFailed(null);
        }
    }
}
