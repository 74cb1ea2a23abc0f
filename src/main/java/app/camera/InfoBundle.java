/*
 * Value object grouping options, a tags map, a listener set and an optional template, with
 * equality, hashing and text output built from all four. The four-argument constructor takes the
 * parts as given, while the other one fills in defaults chosen by a bit mask.
 */
package app.camera;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import config.ParameterSet;

public final class InfoBundle {
    public final Options options;
    public final Set listeners;
    public final Map tags;
    public ParameterSet template;

    /**
     * Bit 1 replaces options with new Options(0), bit 2 replaces tags with an empty LinkedHashMap
     * and bit 8 replaces template with null; listeners always start as a new empty LinkedHashSet.
     * With i = 9 the given tags are kept, options are defaulted and template is null.
     */
    public InfoBundle(Options options, LinkedHashMap tags, ParameterSet template, int i) {
        this((i & 1) != 0 ? new Options(0) : options, (i & 2) != 0 ? new LinkedHashMap() : tags, new LinkedHashSet(), (i & 8) != 0 ? null : template);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoBundle)) {
            return false;
        }
        InfoBundle bundle = (InfoBundle) other;
        if (!Intrinsics.areEqual(this.options, bundle.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, bundle.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listeners, bundle.listeners)) {
            return false;
        }
        return Intrinsics.areEqual(this.template, bundle.template);
    }

    @Override
    public final int hashCode() {
        // Listeners and template are mutable parts of the hash, so changing either while the
        // bundle sits in a hash-based collection leaves it stored under a stale hash.
        int iHashCode = ((this.options.hashCode() * 31) + this.tags.hashCode()) * 31;
        iHashCode = (iHashCode + this.listeners.hashCode()) * 31;
        ParameterSet template = this.template;
        return iHashCode + (template == null ? 0 : Integer.hashCode(template.value));
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("InfoBundle(options=");
        sb2.append(this.options);
        sb2.append(", tags=");
        sb2.append(this.tags);
        sb2.append(", listeners=");
        sb2.append(this.listeners);
        sb2.append(", template=");
        sb2.append(this.template);
        sb2.append(')');
        return sb2.toString();
    }

    public InfoBundle(Options options, Map tags, Set listeners, ParameterSet template) {
        // Only options and tags are null-checked here; a null template is allowed and hashes as 0.
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.options = options;
        this.tags = tags;
        this.listeners = listeners;
        this.template = template;
    }
}
