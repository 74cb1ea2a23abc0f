package camcore;

/**
 * Hands messages to its sink.
 */
public final class MessageDispatcher {
    public final Object sink;

    public MessageDispatcher(Object sink) {
        this.sink = sink;
    }
}
