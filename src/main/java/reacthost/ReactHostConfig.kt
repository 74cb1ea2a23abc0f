package reacthost

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostDelegate
import devsupport.ReactInstanceHolder
import java.lang.ref.WeakReference

/**
 * What the app's React host loads: the JS entry module (in development), the bundle asset (in
 * release), the packages, and the handlers of the lifecycle packages.
 */
class ReactHostConfig(
    @JvmField val context: WeakReference<Context>,
    override val reactPackages: List<ReactPackage>,
    override val jsMainModulePath: String,
    @JvmField val bundleAssetName: String,
    @JvmField val hostHandlers: List<ReactInstanceHolder>
) : ReactHostDelegate
