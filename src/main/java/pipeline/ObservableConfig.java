package pipeline;

/**
 * A config value that observers follow.
 */
public final class ObservableConfig {
    public final Object value;

    public ObservableConfig(Object value) {
        this.value = value;
    }
}
