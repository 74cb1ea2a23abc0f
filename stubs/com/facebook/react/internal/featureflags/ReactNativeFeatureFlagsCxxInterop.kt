/* Stand-in for React Native's native feature-flags bridge: keeps the provider that overrides the defaults. */
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
    @JvmStatic
    var provider: ReactNativeFeatureFlagsProvider? = null
        private set

    @JvmStatic
    fun override(provider: ReactNativeFeatureFlagsProvider) {
        this.provider = provider
    }
}
