package app.anim;

/**
 * A decay over floats: where a value started with a velocity is at a time, how fast it moves,
 * how long it runs and where it stops.
 */
public interface DecaySpec {
    float absVelocityThreshold();

    float valueFromNanos(float initialValue, float initialVelocity, long playTimeNanos);

    long durationNanos(float initialVelocity);

    float targetValue(float initialValue, float initialVelocity);

    float velocityFromNanos(long playTimeNanos, float initialVelocity);
}
