package packages

import com.facebook.react.ReactPackage

/**
 * One of the app's React packages; kind tells which of the listed packages it is.
 */
class PackageFactory(@JvmField val kind: Int) : ReactPackage
