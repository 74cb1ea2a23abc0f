// Stands in for React Native's com.facebook.react.fabric.mounting.MountItemDispatcher (d: runs a view command mount item).
package com.facebook.react.fabric.mounting

import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem

class MountItemDispatcher {
    @JvmField val executed = ArrayList<DispatchCommandMountItem>()

    companion object {
        /** Runs [item] through [dispatcher]. */
        @JvmStatic
        fun d(dispatcher: MountItemDispatcher, item: DispatchCommandMountItem): Any? {
            dispatcher.executed.add(item)
            return kotlin.Unit
        }
    }
}
