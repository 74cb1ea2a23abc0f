package events;

/**
 * An event a filter is asked about.
 */
public interface Event {
}
