// Stands in for React Native's com.facebook.react.uimanager.ReactStylesDiffMap: the props changed in one update.
package com.facebook.react.uimanager

class ReactStylesDiffMap(val backingMap: Map<String, Any?>)
