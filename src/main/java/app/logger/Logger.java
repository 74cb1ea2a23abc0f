/*
 * Sends each record to every sink in list order; the level and cause are accepted but not passed
 * on.
 */
package app.logger;

import java.util.List;

/**
 * Writes each record to all its sinks.
 */
public final class Logger {
    public final List<LoggerSink> sinks;

    public Logger(List<LoggerSink> sinks) {
        this.sinks = sinks;
    }

    public static void emit(Logger logger, String record) {
        logger.send(record, null);
    }

    public void log(Level level, String record, Throwable cause) {
        send(record, cause);
    }

    public void send(String record, Throwable cause) {
        for (LoggerSink sink : sinks) {
            // A sink that throws stops delivery to the sinks after it.
            sink.write(record);
        }
    }
}
