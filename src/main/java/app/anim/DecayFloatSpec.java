package app.anim;

/**
 * A float spec that runs a decay.
 */
public class DecayFloatSpec implements FloatSpec {
}
