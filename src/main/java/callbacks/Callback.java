package callbacks;

/**
 * Work run by a function that is handed it.
 */
public interface Callback {
    void run();
}
