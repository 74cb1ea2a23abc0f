package app.db.support;

import android.content.Context;

import drawable.ResourceIdResolver;
import kotlin.jvm.functions.Function1;

public final class DrawableFetcher {
    private DrawableFetcher() {
    }

    /** Passes the app's drawable resource called name to onResult, or null when there is none. */
    public static void fetch(Context context, String name, Function1 onResult) {
        int id = ResourceIdResolver.INSTANCE.getResourceId(context, name, "drawable");
        onResult.invoke(id > 0 ? context.getDrawable(id) : null);
    }
}
