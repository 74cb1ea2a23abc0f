package app.factory;

import app.functions.Producer;
import app.scroll.ScrollState;

/**
 * Makes the initial value of a remembered state; kind 1 makes a grid scroll state at the given
 * first item.
 */
public final class Initializer implements Producer<Object> {
    public final int value;
    public final int kind;

    public Initializer(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 1) {
            return new ScrollState(this.value, 0);
        }
        throw new IllegalArgumentException("Unknown initializer kind " + this.kind);
    }
}
