package app.flow;

/**
 * A value that can be read.
 */
public interface StateSource {
    Object getValue();
}
