// Stands in for React Native's com.facebook.react.devsupport.interfaces.DevSupportManager (dev menu, red box, bundle reload).
package com.facebook.react.devsupport.interfaces

interface DevSupportManager {
    val devSupportEnabled: Boolean
}
