// Stands in for React Native's ViewGroupManager: a view manager of views with children.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends BaseViewManager<T, Object> {
}
