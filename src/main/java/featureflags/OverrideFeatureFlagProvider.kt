package featureflags

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider

/**
 * The experimental channel's feature-flag overrides that MainApplication hands to React Native.
 */
class OverrideFeatureFlagProvider(@JvmField val kind: Int) : ReactNativeFeatureFlagsProvider
