/* Stand-in for React Native's window utilities: the edge-to-edge flag that the app turns on at start. */
package com.facebook.react.views.view

var isEdgeToEdgeFeatureFlagOn: Boolean = false
    private set

fun setEdgeToEdgeFeatureFlagOn() {
    isEdgeToEdgeFeatureFlagOn = true
}
