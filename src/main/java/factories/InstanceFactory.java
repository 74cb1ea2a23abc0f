package factories;

/**
 * Makes one instance.
 */
public interface InstanceFactory {
    Object create();
}
