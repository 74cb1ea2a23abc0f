package concurrency;

/**
 * A job that can be cancelled with an optional cause.
 */
public interface CancellableJob {
    void cancel(Object cause);
}
