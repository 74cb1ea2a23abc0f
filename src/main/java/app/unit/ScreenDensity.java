package app.unit;

/**
 * The screen density: pixels per density-independent pixel.
 */
public interface ScreenDensity {
    float getDensity();
}
