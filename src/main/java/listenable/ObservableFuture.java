package listenable;

/**
 * A future that can be cancelled.
 */
public interface ObservableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
