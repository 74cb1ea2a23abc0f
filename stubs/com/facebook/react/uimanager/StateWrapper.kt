// Stands in for React Native's com.facebook.react.uimanager.StateWrapper: a Fabric shadow node's state, held in C++.
package com.facebook.react.uimanager

interface StateWrapper {
    /** The state's data as JS values (maps, lists, strings, numbers, booleans); a Nitro view's state holds its props. */
    val stateData: Map<String, Any?>?
        get() = null
}
