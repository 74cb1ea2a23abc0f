/* Stand-in for React Native's feature-flags provider type. */
package com.facebook.react.internal.featureflags

interface ReactNativeFeatureFlagsProvider
