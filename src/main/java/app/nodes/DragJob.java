package app.nodes;

/**
 * Measures a layout again; a drag that cannot move the laid-out items asks for this.
 */
public interface DragJob {
    void cancel();
}
