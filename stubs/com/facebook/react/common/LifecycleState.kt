// Stands in for React Native's com.facebook.react.common.LifecycleState.
package com.facebook.react.common

enum class LifecycleState { BEFORE_CREATE, BEFORE_RESUME, RESUMED }
