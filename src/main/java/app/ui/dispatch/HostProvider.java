package app.ui.dispatch;

import java.util.Map;

/**
 * What a hosted view provides its content: the saved state registry, the values restored for it
 * and the state holder.
 */
public final class HostProvider {
    public final F1.g_2 registry;
    public final Map restored;
    public final F1.e_2 holder;

    public HostProvider(F1.g_2 registry, Map restored, F1.e_2 holder) {
        this.registry = registry;
        this.restored = restored;
        this.holder = holder;
    }
}
