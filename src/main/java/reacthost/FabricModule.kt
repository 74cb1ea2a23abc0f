package reacthost

import com.facebook.react.ReactPackage

/**
 * The app's React package of Fabric components.
 */
class FabricModule : ReactPackage
