// Stands in for React Native's com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem: a command for a view.
package com.facebook.react.fabric.mounting.mountitems

class DispatchCommandMountItem(@JvmField val surfaceId: Int, @JvmField val reactTag: Int, @JvmField val command: String)
