// Stands in for react-native-reanimated's ReanimatedPackage (its modules and views are native code that doesn't run on the JVM).
package com.swmansion.reanimated

import com.facebook.react.ReactPackage

class ReanimatedPackage : ReactPackage
