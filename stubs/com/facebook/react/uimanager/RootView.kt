// Stands in for React Native's com.facebook.react.uimanager.RootView: the root of a React surface, told when a child takes a gesture over from JS.
package com.facebook.react.uimanager

import android.view.MotionEvent
import android.view.View

interface RootView {
    fun onChildStartedNativeGesture(childView: View?, ev: MotionEvent)

    fun onChildEndedNativeGesture(childView: View, ev: MotionEvent)
}
