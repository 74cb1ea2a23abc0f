package sync;

/**
 * A block run while a guard is held.
 */
public interface GuardedBlock {
    Object execute();
}
