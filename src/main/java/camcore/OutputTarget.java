package camcore;

/**
 * Where camera output goes.
 */
public interface OutputTarget {
}
