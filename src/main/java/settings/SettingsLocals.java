package settings;

import locals.StaticLocal;

/**
 * The local that provides the default settings.
 */
public final class SettingsLocals {
    public static final StaticLocal LOCAL = new StaticLocal();

    private SettingsLocals() {
    }
}
