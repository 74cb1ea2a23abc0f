package app.sentry;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

/**
 * The switch for diagnostic breadcrumbs ("app.diagnostic"), off until JavaScript turns it on. Only
 * the messages in allowedMessages may reach crash reports.
 */
public final class Diagnostics {
    public static final Diagnostics INSTANCE = new Diagnostics();
    public static final Set<String> allowedMessages = ArraysKt.toSet(new String[]{"Diagnostics enabled", "Diagnostics disabled"});
    private static volatile boolean enabled;

    private Diagnostics() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public final Unit setEnabled(boolean value) {
        enabled = value;
        return Unit.INSTANCE;
    }
}
