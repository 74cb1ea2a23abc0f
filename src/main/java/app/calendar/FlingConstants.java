package app.calendar;

/**
 * Constants of the Android fling model.
 */
public final class FlingConstants {
    public static final double decelerationRate = Math.log(0.78) / Math.log(0.9);

    private FlingConstants() {
    }
}
