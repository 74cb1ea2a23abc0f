// Stands in for react-native-svg's SvgPackage (its modules and views are native code that doesn't run on the JVM).
package com.horcrux.svg

import com.facebook.react.ReactPackage

class SvgPackage : ReactPackage
