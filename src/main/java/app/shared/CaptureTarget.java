package app.shared;

/**
 * The use case a stream-sharing capture config targets.
 */
public final class CaptureTarget {
}
