package app.state;

/**
 * Values kept across a composition: entered once, unless released.
 */
public final class ManagedValuesStore {
    public boolean released;
    public boolean entered;
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
