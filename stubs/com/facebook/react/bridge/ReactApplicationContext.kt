// Stands in for React Native's com.facebook.react.bridge.ReactApplicationContext: a ReactContext over the application.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext ?: context)
