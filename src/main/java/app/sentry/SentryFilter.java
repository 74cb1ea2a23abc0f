/*
 * Static helpers that trim Sentry data before it is sent. filterCrumb either rejects a breadcrumb
 * by returning null or rebuilds it from a few fields, while scrubFrames clears selected fields on
 * every frame of a stack trace in place.
 */
package app.sentry;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.SentryStackFrame;
import io.sentry.protocol.SentryStackTrace;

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
        // A null return means the breadcrumb is dropped, and any other category, including null,
        // fails this equality test.
        if (!Intrinsics.areEqual(crumb.category, "app.diagnostic")) {
            return null;
        }
        Diagnostics instance = Diagnostics.INSTANCE;
        // The message must be present in Diagnostics.allowedMessages, so a null message passes
        // only if that collection holds null.
        if (!CollectionsKt.contains((Iterable) Diagnostics.allowedMessages, crumb.message)) {
            return null;
        }
        // A fresh breadcrumb keeps the original timestamp and message but no data, and its level
        // is forced to INFO whatever the source level was.
        Breadcrumb data = new Breadcrumb(crumb.getTimestamp());
        data.category = "app.diagnostic";
        data.message = crumb.message;
        data.level = SentryLevel.INFO;
        return data;
    }

    public static final void scrubFrames(SentryStackTrace event) {
        // A null trace or a null frame list makes the method a no-op.
        List<SentryStackFrame> frames = event != null ? event.frames : null;
        if (frames == null) {
            return;
        }
        Iterator iterator = frames.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SentryStackFrame frame = (SentryStackFrame) iterator.next();
            // Frames are changed in place, so the caller's own trace object loses these five
            // fields.
            frame.X = null;
            frame.x = null;
            frame.y = null;
            frame.s0 = null;
            frame.vars = null;
        }
    }
}
