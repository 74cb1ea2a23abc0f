package app.anim;

/**
 * Gives the float spec that animates one dimension of a vector.
 */
public interface SpecProvider {
    FloatSpec get(int index);
}
