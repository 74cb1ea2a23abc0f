package results;

import kotlin.Unit;

/**
 * The value a function with no result returns: Kotlin's Unit.
 */
public final class EmptyResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
