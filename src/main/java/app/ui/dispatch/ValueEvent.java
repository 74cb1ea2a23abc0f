package app.ui.dispatch;

/**
 * An event carrying one value.
 */
public final class ValueEvent {
    public final Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }
}
