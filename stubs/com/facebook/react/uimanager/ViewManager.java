// Stands in for React Native's com.facebook.react.uimanager.ViewManager: makes, updates and drops the native views of one component.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    private boolean recyclingEnabled = false;

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Makes the view for reactTag with its initial props; a Fabric state, when given, is applied at once. */
    public T createView(int reactTag, ThemedReactContext reactContext, ReactStylesDiffMap props, StateWrapper stateWrapper) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        if (props != null) {
            updateProperties(view, props);
        }
        if (stateWrapper != null) {
            updateState(view, props != null ? props : new ReactStylesDiffMap(java.util.Collections.emptyMap()), stateWrapper);
        }
        return view;
    }

    /** Hands each changed prop to the setter annotated with its name (ReactProp). */
    public void updateProperties(T view, ReactStylesDiffMap props) {
        for (java.lang.reflect.Method setter : getClass().getMethods()) {
            com.facebook.react.uimanager.annotations.ReactProp prop = setter.getAnnotation(com.facebook.react.uimanager.annotations.ReactProp.class);
            if (prop != null && props.getBackingMap().containsKey(prop.name())) {
                try {
                    setter.invoke(this, view, props.getBackingMap().get(prop.name()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Error while updating property '" + prop.name() + "' of a view managed by: " + getName(), e);
                }
            }
        }
    }

    public void onDropViewInstance(T view) {
    }

    public Object updateState(T view, ReactStylesDiffMap props, StateWrapper stateWrapper) {
        return null;
    }

    protected void setupViewRecycling() {
        recyclingEnabled = true;
    }

    protected T prepareToRecycleView(ThemedReactContext reactContext, T view) {
        return view;
    }
}
