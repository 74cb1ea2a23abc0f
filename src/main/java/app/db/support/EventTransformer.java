package app.db.support;

/**
 * How a logged event is turned into the bytes that its transport sends.
 */
public enum EventTransformer {
    JSON,
    PROTO
}
