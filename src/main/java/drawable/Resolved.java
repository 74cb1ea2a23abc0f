/*
 * Value type for one DrawableState outcome, holding a drawable that may be null. Equality and
 * hashing follow the wrapped drawable, so two Resolved instances with equal drawables, or both
 * with null, compare equal.
 */
package drawable;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class Resolved implements DrawableState {

    /**
     * Null means no drawable was produced, as when neither a URI nor a name was supplied.
     */
    public final Drawable drawable;

    public Resolved(Drawable drawable) {
        this.drawable = drawable;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Resolved)) {
            return false;
        } else if (!Intrinsics.areEqual(this.drawable, ((Resolved) o).drawable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Drawable drawable = this.drawable;
        // A null drawable hashes to 0, consistent with equals treating two null drawables as
        // equal.
        return drawable == null ? 0 : drawable.hashCode();
    }

    public final String toString() {
        return "Resolved(drawable=" + this.drawable + ')';
    }
}
