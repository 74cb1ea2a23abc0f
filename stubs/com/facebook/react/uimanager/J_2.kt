/* Stand-in for a React Native uimanager context type (obfuscated J_2): keeps the events emitted through it, as no JS runs here. */
package com.facebook.react.uimanager

class J_2 {
    @JvmField val emitted = ArrayList<Any?>()
}
