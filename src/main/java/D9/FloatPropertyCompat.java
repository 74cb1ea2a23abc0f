package D9;

/**
 * A float property of an object that a spring animates: getValue reads it, setValue writes it.
 */
public abstract class FloatPropertyCompat {
    public abstract float getValue(Object object);

    public abstract void setValue(Object object, float value);
}
