/*
 * A bottom bar view bound to one TabsContainer that reads navigation-bar style attributes when
 * built and records where each selection came from. A caller may set selectionSource before
 * calling setSelectedItemId; an unset source counts as USER, and only USER selections notify the
 * container. The source is cleared after every selection, so a value set once applies to one call
 * only.
 */
package app.tabs;

import android.content.res.TypedArray;

import attrs.TextAppearanceAttributes;

import callbacks.ViewCallback;

import navigation.BottomBarView;

import themes.ThemedContext;

import viewutil.ViewStyling;

public final class TabBarView extends BottomBarView {

    public final TabsContainer container;

    public SelectionSource selectionSource;

    public TabBarView(ThemedContext context, TabsContainer tabsContainer) {
        super(context);
        com.google.firebase.messaging.g_2 styled = ViewStyling.obtainStyledAttributes(getContext(), null, TextAppearanceAttributes.NAVIGATION_BAR, 2130968717, 2131952780, new int[0]);
        TypedArray attributes = styled.X;
        // Horizontal translation stays on when the attribute is absent, and the minimum height is
        // changed only when its attribute has a value.
        setItemHorizontalTranslationEnabled(attributes.getBoolean(2, true));
        if (attributes.hasValue(0)) {
            setMinimumHeight(attributes.getDimensionPixelSize(0, 0));
        }
        styled.t();
        ViewStyling.attachCallback(this, new ViewCallback(6));
        this.container = tabsContainer;
    }

    public final TabsContainer getContainer() {
        return this.container;
    }

    @Override // navigation.BottomBarView
    public void setSelectedItemId(int itemId) {
        // A selection without a recorded source counts as a user selection.
        if (this.selectionSource == null) {
            this.selectionSource = SelectionSource.USER;
        }
        SelectionSource selectionSource = this.selectionSource;
        if (selectionSource != null) {
            // The superclass update runs before handleUserSelection is called, and the source is
            // reset even for non-user selections.
            super.setSelectedItemId(itemId);
            TabsContainer tabsContainer = this.container;
            if (selectionSource == SelectionSource.USER) {
                tabsContainer.handleUserSelection();
            }
            this.selectionSource = null;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }
}
