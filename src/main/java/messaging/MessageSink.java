package messaging;

/**
 * Receives a message by its code.
 */
public interface MessageSink {
    void send(int code, Object message);
}
