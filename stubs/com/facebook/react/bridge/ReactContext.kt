// Stands in for React Native's com.facebook.react.bridge.ReactContext: the context of a React instance and its current activity.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.lang.ref.WeakReference

open class ReactContext(base: Context) : ContextWrapper(base) {
    private var activity: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = activity?.get()

    fun onHostResume(activity: Activity?) {
        this.activity = if (activity == null) null else WeakReference(activity)
    }
}
