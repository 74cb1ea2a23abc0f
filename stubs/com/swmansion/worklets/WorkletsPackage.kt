// Stands in for react-native-worklets' WorkletsPackage (its modules and views are native code that doesn't run on the JVM).
package com.swmansion.worklets

import com.facebook.react.ReactPackage

class WorkletsPackage : ReactPackage
