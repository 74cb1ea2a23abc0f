package math;

/**
 * Float functions: evaluate of two values, scale of one.
 */
public interface FloatFunction {
    float evaluate(float first, float second);

    float scale(float value);
}
