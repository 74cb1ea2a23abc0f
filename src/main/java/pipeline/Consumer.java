/*
 * A callback interface: implementers take each Observer handed to accept.
 */
package pipeline;

/**
 * Accepts observers.
 */
public interface Consumer {
    void accept(Observer observer);
}
