/*
 * Immutable request to change the selected tab screen, carrying the target key, the provenance it
 * starts from and where the action came from. Equality compares all three fields, with the origin
 * compared by reference, and hashing and toString cover the same three fields.
 */
package app.tabs;

import textutil.HashUtil;

import hashing.FloatHashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TabsNavigationStateUpdateRequest {

    public final SelectionSource actionOrigin;

    public final int baseProvenance;

    public final String selectedScreenKey;

    public TabsNavigationStateUpdateRequest(String selectedScreenKey, int baseProvenance, SelectionSource actionOrigin) {
        this.selectedScreenKey = selectedScreenKey;
        this.baseProvenance = baseProvenance;
        this.actionOrigin = actionOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabsNavigationStateUpdateRequest)) {
            return false;
        }
        TabsNavigationStateUpdateRequest tabsNavigationStateUpdateRequest = (TabsNavigationStateUpdateRequest) obj;
        if (!Intrinsics.areEqual(this.selectedScreenKey, tabsNavigationStateUpdateRequest.selectedScreenKey)) {
            return false;
        }
        if (this.baseProvenance != tabsNavigationStateUpdateRequest.baseProvenance) {
            return false;
        }
        return this.actionOrigin == tabsNavigationStateUpdateRequest.actionOrigin;
    }

    @Override
    public final int hashCode() {
        // selectedScreenKey and actionOrigin must both be non-null, since hashCode is called on
        // each directly, while equals accepts a null key through Intrinsics.areEqual.
        return this.actionOrigin.hashCode() + FloatHashUtil.hashWithInt(this.baseProvenance, this.selectedScreenKey.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The key and provenance go in with their labels first; the origin and closing parenthesis
        // are appended after.
        StringBuilder builder = HashUtil.startBuilder("TabsNavigationStateUpdateRequest(selectedScreenKey=", this.selectedScreenKey, ", baseProvenance=", this.baseProvenance, ", actionOrigin=");
        builder.append(this.actionOrigin);
        builder.append(")");
        return builder.toString();
    }
}
