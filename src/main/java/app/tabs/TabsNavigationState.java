/*
 * Immutable pair of a selected screen key and a provenance number, with equality and hashing based
 * on both. EMPTY is a shared sentinel with an empty key and Integer.MIN_VALUE provenance.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class TabsNavigationState {
    public static final TabsNavigationState EMPTY = new TabsNavigationState("", Integer.MIN_VALUE);

    public final String selectedScreenKey;

    public final int provenance;

    public TabsNavigationState(String selectedScreenKey, int provenance) {
        this.selectedScreenKey = selectedScreenKey;
        this.provenance = provenance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabsNavigationState)) {
            return false;
        }
        TabsNavigationState tabsNavigationState = (TabsNavigationState) obj;
        if (!Intrinsics.areEqual(this.selectedScreenKey, tabsNavigationState.selectedScreenKey)) {
            return false;
        }
        return this.provenance == tabsNavigationState.provenance;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; selectedScreenKey must be non-null here, though
        // equals accepts null.
        return Integer.hashCode(this.provenance) + (this.selectedScreenKey.hashCode() * 31);
    }

    /**
     * Identity test: a separately built state with an empty key and Integer.MIN_VALUE equals EMPTY
     * but is not empty by this check.
     */
    public final boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public final String toString() {
        return "TabsNavigationState(selectedScreenKey=" + this.selectedScreenKey + ", provenance=" + this.provenance + ")";
    }
}
