package transitions;

/**
 * One item of a transition: its fragment operation.
 */
public final class TransitionItem {
    public final Object operation;

    public TransitionItem(Object operation) {
        this.operation = operation;
    }
}
