/* Stand-in for React Native's bridge Promise. */
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String?, message: String?, throwable: Throwable?)
}
