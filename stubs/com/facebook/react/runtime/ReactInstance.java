// Stands in for React Native's com.facebook.react.runtime.ReactInstance: a_2 is its context (y the source URL); a and b load a bundle from assets or a file, handleMemoryPressure hands on a memory-pressure level (no JS engine runs here, so the bundle and the level are only recorded).
package com.facebook.react.runtime;

import android.content.res.AssetManager;

import java.util.concurrent.atomic.AtomicReference;

public class ReactInstance {
    /** The instance's context: y holds the URL of the bundle it runs. */
    public static final class Context {
        public final AtomicReference<String> y = new AtomicReference<>();
    }

    public final Context a_2 = new Context();

    /** The path of the last bundle loaded, an asset URL or a file name. */
    public String loadedBundle;

    /** The last memory-pressure level handed on, -1 before any. */
    public int memoryPressureLevel = -1;

    public static void a(ReactInstance instance, AssetManager assetManager, String assetURL) {
        instance.loadedBundle = assetURL;
    }

    public static void b(ReactInstance instance, String fileName, String sourceURL) {
        instance.loadedBundle = fileName;
    }

    public void handleMemoryPressure(int level) {
        this.memoryPressureLevel = level;
    }
}
