package registry

import com.facebook.react.ReactPackage

/**
 * The app's React package of registered packages.
 */
class PackageRegistry : ReactPackage
