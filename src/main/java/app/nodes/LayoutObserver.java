package app.nodes;

/**
 * Observes layout changes.
 */
public interface LayoutObserver {
}
