package modules

import com.facebook.react.ReactPackage

/**
 * One of the app's React packages of native modules; kind tells which of the listed packages it is.
 */
class NativeModuleFactory(@JvmField val kind: Int) : ReactPackage
