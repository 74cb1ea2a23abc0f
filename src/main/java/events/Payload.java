package events;

/**
 * A payload a callback receives and ignores.
 */
public interface Payload {
}
