// Stands in for React Native's com.facebook.react.runtime.ReactInstance; e is handleMemoryPressure (no JS engine runs here).
package com.facebook.react.runtime;

public class ReactInstance {
    /** The last memory-pressure level handed on, -1 before any. */
    public int memoryPressureLevel = -1;

    public void e(int level) {
        this.memoryPressureLevel = level;
    }
}
