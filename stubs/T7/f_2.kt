/* Stand-in: React Native's ReactApplicationContext under its short name. */
package T7

typealias f_2 = com.facebook.react.bridge.ReactApplicationContext
