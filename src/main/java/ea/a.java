package ea;

/**
 * Holds the drawable callbacks shared by the drawables of one constant state.
 */
public class a {
}
