package camcore;

/**
 * Routes output to a target.
 */
public interface OutputRouter {
    void route(OutputTarget target);
}
