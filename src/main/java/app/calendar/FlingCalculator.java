package app.calendar;

/**
 * The Android fling model: how far and how long a fling of a given velocity runs, from the scroll
 * friction and the density-scaled deceleration.
 */
public final class FlingCalculator {
    /** Where the fling spline turns from acceleration to deceleration. */
    private static final float INFLEXION = 0.35f;

    public float friction;
    public float physicalCoefficient;

    /** The natural log of the deceleration at this velocity. */
    public double splineDeceleration(float velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient));
    }

    public FlingInfo flingInfo(float velocity) {
        double deceleration = splineDeceleration(velocity);
        double rate = FlingConstants.decelerationRate;
        float distance = (float) (friction * physicalCoefficient * Math.exp(rate / (rate - 1.0) * deceleration));
        long duration = (long) (1000.0 * Math.exp(deceleration / (rate - 1.0)));
        return new FlingInfo(velocity, distance, duration);
    }
}
