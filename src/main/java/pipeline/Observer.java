package pipeline;

/**
 * A value a consumer takes.
 */
public interface Observer {
}
