package featureflags

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider

/**
 * The new architecture's feature-flag defaults that MainApplication hands to React Native: kind 0
 * for the canary channel, kind 1 for the stable one.
 */
class FeatureFlagProvider(@JvmField val kind: Int) : ReactNativeFeatureFlagsProvider
