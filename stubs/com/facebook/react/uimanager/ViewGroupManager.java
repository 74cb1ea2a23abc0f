// Stands in for React Native's ViewGroupManager: a view manager of views with children.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends BaseViewManager<T, Object> {
    /** Mounts a child view the host made under parent. */
    public void addView(T parent, android.view.View child, int index) {
        parent.addView(child, index);
    }

    /** Unmounts the child at index. */
    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }
}
