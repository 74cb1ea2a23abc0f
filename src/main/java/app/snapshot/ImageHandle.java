package app.snapshot;

import kotlin.jvm.functions.Function1;

/**
 * The current thread's snapshot, and reads made without read observation.
 */
public final class ImageHandle {
    private static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();

    private ImageHandle() {
    }

    public static StateSnapshot current() {
        return CURRENT.get();
    }

    /**
     * Silences the current snapshot's read observer, or makes an unobserved snapshot current when
     * there is none; returns the snapshot now current.
     */
    public static StateSnapshot makeCurrentNonObservable(StateSnapshot previous) {
        if (previous != null) {
            previous.setReadObserver(null);
            return previous;
        }
        StateSnapshot snapshot = new StateSnapshot(null);
        CURRENT.set(snapshot);
        return snapshot;
    }

    /** Undoes makeCurrentNonObservable: the observer comes back, or the previous snapshot does. */
    public static void restoreNonObservable(StateSnapshot previous, StateSnapshot nonObservable, Function1 observer) {
        if (previous == nonObservable) {
            previous.setReadObserver(observer);
        } else {
            CURRENT.set(previous);
        }
    }
}
