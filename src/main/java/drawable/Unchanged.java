package drawable;

/**
 * The request equals the previous one, so the drawable shown stays.
 */
public final class Unchanged implements DrawableState {
    public static final Unchanged INSTANCE = new Unchanged();

    private Unchanged() {
    }

    @Override
    public String toString() {
        return "Unchanged";
    }
}
