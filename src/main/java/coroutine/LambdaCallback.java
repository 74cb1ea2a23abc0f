package coroutine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The item lookups of a layout with no items: kind 22 gives the (item, constraints) pairs of a
 * line, none here; kind 23 gives the line of an item, -1 as there is none.
 */
public final class LambdaCallback implements Function1<Object, Object> {
    public final int kind;

    public LambdaCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return this.kind == 22 ? CollectionsKt.emptyList() : Integer.valueOf(-1);
    }
}
