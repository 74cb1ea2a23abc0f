package Di;

import kotlin.Unit;

/**
 * Holds the Unit value that a function returns when it has nothing to give back.
 */
public final class B_2 {
    public static final Unit a = Unit.INSTANCE;

    private B_2() {
    }
}
