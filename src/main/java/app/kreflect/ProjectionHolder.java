package app.kreflect;

/**
 * The holder of type projection factories; one instance.
 */
public final class ProjectionHolder {
    public static final ProjectionHolder instance = new ProjectionHolder();

    private ProjectionHolder() {
    }
}
