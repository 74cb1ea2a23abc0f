package app.lists;

import app.futures.Completer;

/**
 * A future completed through the one completer attached to it.
 */
public final class ListFuture {
    public Completer completer;
}
