package app.futures;

/**
 * Completes the future it is attached to.
 */
public final class Completer {
}
