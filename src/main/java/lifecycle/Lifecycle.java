package lifecycle;

/**
 * Something that runs until finished.
 */
public interface Lifecycle {
    boolean isFinished();
}
