// Stands in for React Native's com.facebook.react.runtime.ReactHostDelegate: what a host loads, its JS entry and packages.
package com.facebook.react.runtime

import com.facebook.react.ReactPackage

interface ReactHostDelegate {
    val jsMainModulePath: String

    val reactPackages: List<ReactPackage>
}
