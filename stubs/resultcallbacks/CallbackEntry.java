// Stands in for androidx ActivityResultRegistry.CallbackAndContract: the callback registered for a key.
package resultcallbacks;

public final class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
