/* Stand-in for React Native's com.facebook.react.bridge.Promise: the result of a native call handed back to JavaScript. */
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String?, message: String?)

    fun reject(code: String?, message: String?, throwable: Throwable?)
}
