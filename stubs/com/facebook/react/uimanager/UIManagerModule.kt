/* Stand-in for React Native's UIManagerModule: holds its UI implementation. */
package com.facebook.react.uimanager

class UIManagerModule(val uiImplementation: Any?)
