package app.logger;

/**
 * A log level and its name in log records.
 */
public enum Level {
    Debug("debug"),
    Info("info"),
    Warn("warn"),
    Error("error");

    public final String value;

    Level(String value) {
        this.value = value;
    }
}
