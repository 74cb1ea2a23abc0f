package app.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Where log records go: the system log under a tag, or lines appended to a file.
 */
public final class LoggerSink {
    public final String tag;
    public final File file;

    public LoggerSink(String tag) {
        this.tag = tag;
        this.file = null;
    }

    public LoggerSink(File file) {
        this.tag = null;
        this.file = file;
    }

    public void write(String record) {
        if (file == null) {
            Log.i(tag, record);
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(record);
            writer.write('\n');
        } catch (IOException e) {
            Log.w("LoggerSink", "Could not write to " + file, e);
        }
    }
}
