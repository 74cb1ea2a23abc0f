package support;

/**
 * Holds a reference that carries a callback.
 */
public final class CallbackRef {
    public final Object holder;

    public CallbackRef(Object holder) {
        this.holder = holder;
    }
}
