/* Stand-in for react-native-background-actions' module: a = stop the background service and resolve. */
package com.asterinet.react.bgactions

import com.facebook.react.bridge.Promise

class BackgroundActionsModule {
    @Volatile @JvmField var running = false

    companion object {
        @JvmStatic
        fun a(module: BackgroundActionsModule, promise: Promise) {
            module.running = false
            promise.resolve(null)
        }
    }
}
