/*
 * Resolves a drawable from either a URI or a resource name and reports the outcome through a
 * callback. Work is skipped when both inputs match the previous call. The last URI and name act as
 * the repeat check: a repeat reports Unchanged, a URI is loaded directly, and a name is handed to
 * DrawableFetcher with an IndexedCallback. When neither is given, the result is Resolved(null).
 */
package drawable;

import app.db.support.DrawableFetcher;

import imaging.DrawableLoader;

import lambdas.IndexedCallback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class DrawableResolver {

    /**
     * Both fields start null, so a first call with a null URI and a null name already counts as a
     * repeat and reports Unchanged.
     */
    public String lastName;
    public String lastUri;

    public String uri;

    public String name;

    public final void resolve(
            Context context, String uri, String name, Function1 onResult
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The current inputs are stored before the repeat check, so they always hold the latest
        // request, even one reported as Unchanged.
        this.uri = uri;
        this.name = name;
        if (Intrinsics.areEqual(uri, this.lastUri) && Intrinsics.areEqual(name, this.lastName)) {
            onResult.invoke(Unchanged.INSTANCE);
            return;
        }
        // The pair is recorded before loading, so a later call with the same pair reports
        // Unchanged whatever this load produces.
        this.lastUri = uri;
        this.lastName = name;
        // A URI takes precedence over a name when both are given.
        if (uri != null) {
            onResult.invoke(new Resolved(DrawableLoader.load(context, uri)));
            return;
        }
        if (name != null) {
            DrawableFetcher.fetch(
                    context, name, new IndexedCallback(name, this, onResult, 3)
            );
            return;
        }
        onResult.invoke(new Resolved(null));
    }
}
