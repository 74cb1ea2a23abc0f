package defaults;

import locals.DynamicLocal;

/**
 * The local that provides the default value.
 */
public final class LocalDefaults {
    public static final DynamicLocal LOCAL = new DynamicLocal();

    private LocalDefaults() {
    }
}
