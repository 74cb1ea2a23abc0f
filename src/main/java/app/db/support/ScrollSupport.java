package app.db.support;

import app.spec.ScrollSpec;

/**
 * Defaults of scrolling layouts.
 */
public final class ScrollSupport {
    private ScrollSupport() {
    }

    /** Density and font scale of 1, used before anything is measured. */
    public static ScrollSpec defaultSpec() {
        return new ScrollSpec(1.0f, 1.0f);
    }
}
