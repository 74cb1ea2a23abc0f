package extensions

import com.facebook.react.ReactPackage

/**
 * One of the app's React packages, listed first in the host's package list.
 */
class ModuleSetA : ReactPackage
