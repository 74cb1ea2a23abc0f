package D9;

/**
 * A float property of an object that a spring animates: b reads it, c writes it.
 */
public abstract class f3 {
    public abstract float b(Object object);

    public abstract void c(Object object, float value);
}
