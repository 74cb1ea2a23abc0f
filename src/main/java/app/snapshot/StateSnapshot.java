package app.snapshot;

import kotlin.jvm.functions.Function1;

/**
 * A state snapshot; its read observer is told of each state read, and may be null.
 */
public final class StateSnapshot {
    private Function1 readObserver;

    public StateSnapshot(Function1 readObserver) {
        this.readObserver = readObserver;
    }

    public Function1 readObserver() {
        return readObserver;
    }

    public void setReadObserver(Function1 readObserver) {
        this.readObserver = readObserver;
    }
}
