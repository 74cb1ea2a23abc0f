/* Stand-in for React Native's ReactMarkerConstants: the markers this app listens for. */
package com.facebook.react.bridge

enum class ReactMarkerConstants {
    CONTENT_APPEARED,
    REACT_CONTEXT_THREAD_END,
    VM_INIT
}
