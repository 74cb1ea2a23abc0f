package Ti;

/**
 * A reference to an object shared between a lambda and its owner.
 */
public final class w_2 {
    public Object x;
}
