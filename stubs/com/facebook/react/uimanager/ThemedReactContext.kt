// Stands in for React Native's com.facebook.react.uimanager.ThemedReactContext: the context views of one surface are made with.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ThemedReactContext(
    val reactApplicationContext: ReactApplicationContext,
    base: Context,
    val moduleName: String?,
    val surfaceId: Int
) : ReactContext(base)
