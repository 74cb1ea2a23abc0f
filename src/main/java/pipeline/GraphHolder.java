package pipeline;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a camera graph; lock guards closing it once.
 */
public final class GraphHolder {
    public final Object lock = new Object();
    public boolean closed;
    public final Graph graph = new Graph();

    /** A graph and the controller of its active session. */
    public static final class Graph {
        public final AtomicReference<Object> activeController = new AtomicReference<>();
    }
}
