package base;

/**
 * Told of a selected index.
 */
public interface IndexListener {
    void onIndex(int index);
}
