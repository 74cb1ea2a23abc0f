package pipeline;

/**
 * Told of a config's new value.
 */
public interface ConfigObserver {
    void update(ObservableConfig config);
}
