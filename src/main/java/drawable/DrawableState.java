package drawable;

/**
 * The outcome of a drawable request: Unchanged, or Resolved with the drawable found.
 */
public interface DrawableState {
}
