/*
 * Adapts a Kotlin Function1 to a java.util.function Predicate by unboxing its Boolean result. Both
 * kinds behave alike, and the function must be a TabScreenFunction or the cast fails.
 */
package app.tabs;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final Function1 function;

    public FunctionPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // A null or non-Boolean result from the function throws here instead of being
                // treated as false.
                return ((Boolean) ((TabScreenFunction) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((TabScreenFunction) this.function).invoke(obj)).booleanValue();
        }
    }
}
