package app.errors;

/**
 * A remote call: runs against a connected client and settles the completer.
 */
public interface ErrorListener {
    void accept(Object client, Object completer);
}
