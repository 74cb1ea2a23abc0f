package app.anim;

/**
 * An animation spec over float values.
 */
public interface FloatSpec {
}
