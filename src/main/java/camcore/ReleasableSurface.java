package camcore;

/**
 * A surface released when no longer used.
 */
public interface ReleasableSurface {
    void release();
}
