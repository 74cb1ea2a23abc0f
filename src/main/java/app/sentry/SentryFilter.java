package app.sentry;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.B_2;
import io.sentry.protocol.z_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;

public abstract class SentryFilter {
    public static final Regex emptyExtraMap;
    public static final Regex emptyTagMap;
    public static final Set<String> allowedKeys = ArraysKt.toSet(new String[]{"is_enabled", "is_embedded_launch", "is_emergency_launch", "update_id", "channel", "runtime_version"});

    static {
        emptyTagMap = new Regex("");
        emptyExtraMap = new Regex("");
    }

    // Keeps only allowed diagnostic breadcrumbs, copied without their extra data.
    public static final Breadcrumb filterCrumb(Breadcrumb crumb) {
        Intrinsics.checkNotNullParameter(crumb, "crumb");
        if (!Intrinsics.areEqual(crumb.p0, "app.diagnostic")) {
            return null;
        }
        Diagnostics instance = Diagnostics.INSTANCE;
        if (!CollectionsKt.contains((Iterable) Diagnostics.allowedMessages, crumb.Y)) {
            return null;
        }
        Breadcrumb data = new Breadcrumb(crumb.b());
        data.p0 = "app.diagnostic";
        data.Y = crumb.Y;
        data.r0 = SentryLevel.INFO;
        return data;
    }

    public static final void scrubFrames(B_2 event) {
        List<z_2> frames = event != null ? event.x : null;
        if (frames == null) {
            return;
        }
        Iterator iterator = frames.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            z_2 frame = (z_2) iterator.next();
            frame.X = null;
            frame.x = null;
            frame.y = null;
            frame.s0 = null;
            frame.r0 = null;
        }
    }
}
