package lambdas;

import android.graphics.drawable.Drawable;

import drawable.DrawableResolver;
import drawable.Resolved;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the drawable fetched for name and reports it, unless the resolver has been asked for
 * another name since.
 */
public final class IndexedCallback implements Function1<Object, Unit> {
    public final String name;
    public final DrawableResolver resolver;
    public final Function1 onResult;
    public final int kind;

    public IndexedCallback(String name, DrawableResolver resolver, Function1 onResult, int kind) {
        this.name = name;
        this.resolver = resolver;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object drawable) {
        if (Intrinsics.areEqual(resolver.name, name)) {
            onResult.invoke(new Resolved((Drawable) drawable));
        }
        return Unit.INSTANCE;
    }
}
