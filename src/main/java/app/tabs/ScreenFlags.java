package app.tabs;

/**
 * Three independent mutable flags, each false until it is set.
 */
public final class ScreenFlags {

    public boolean firstFlag;

    public boolean secondFlag;

    public boolean thirdFlag;
}
