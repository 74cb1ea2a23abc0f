package app.target;

import app.config.ConfigOption;

/**
 * The config options that name a use case's target: its class and its name.
 */
public final class TargetOptions {
    public static final ConfigOption targetClass = new ConfigOption("camerax.core.target.class", Class.class);
    public static final ConfigOption targetName = new ConfigOption("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
