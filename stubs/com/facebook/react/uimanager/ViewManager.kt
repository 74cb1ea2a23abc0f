/* Stand-in for React Native's ViewManager and ViewManagerResolver. */
package com.facebook.react.uimanager

abstract class ViewManager<T, C> {
    abstract val name: String
}

interface c0_2
