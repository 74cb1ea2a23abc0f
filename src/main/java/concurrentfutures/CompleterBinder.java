package concurrentfutures;

/**
 * Hands a completer to the work that settles it and gives a label for the future.
 */
public interface CompleterBinder {
    Object bind(FutureCompleter completer);
}
