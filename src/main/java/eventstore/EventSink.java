package eventstore;

/**
 * Reads events from a database.
 */
public interface EventSink {
    Object applyQuery(Object database);
}
