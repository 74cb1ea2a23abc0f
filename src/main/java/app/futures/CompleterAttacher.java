package app.futures;

/**
 * Attaches a completer to a future; returns a tag that names the future.
 */
public interface CompleterAttacher {
    Object attachCompleter(Completer completer);
}
