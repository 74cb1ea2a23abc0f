/*
 * A constant boolean state: getValue always returns the value fixed at construction, boxed as a
 * Boolean.
 */
package app.emoji;

import app.flow.StateSource;

/**
 * A state that never changes.
 */
public final class FixedState implements StateSource {
    public final boolean value;

    public FixedState(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
