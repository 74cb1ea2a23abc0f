/*
 * Starts the application by picking a release channel, initializing SoLoader and installing
 * feature-flag overrides chosen by that channel. It then runs startup tasks and notifies
 * application lifecycle listeners. The listener list is built once from PackageSupplier's packages
 * and cached in LifecycleListenerCache, so onCreate and onConfigurationChanged share it whichever
 * runs first. The React host comes lazily from lazyServices.
 */
package com.cyroria.cherrystudio_app

import android.app.Application
import android.content.res.Configuration
import base.HostApplication
import com.facebook.react.ReactHost
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import featureflags.FeatureFlagProvider
import featureflags.OverrideFeatureFlagProvider
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import app.camera.TaskDispatcher
import lifecycle.LifecycleListenerCache
import lifecycle.PackageSupplier
import modules.ApplicationLifecycleListener
import modules.ApplicationLifecyclePackage
import release.ReleaseChannel
import startup.NativeStartup
import startup.StartupTasks

class MainApplication : Application(), HostApplication {
  @JvmField
  val lazyServices = lazy(TaskDispatcher(17, this))

  /**
   * Each read casts the lazy value; the first read builds it through TaskDispatcher.
   */
  override val reactHost: ReactHost
    get() = lazyServices.value as ReactHost

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    var listeners = LifecycleListenerCache.listeners
    // The list is built only on first use; later calls reuse the cached list rather than asking
    // PackageSupplier again.
    if (listeners == null) {
      val packages = PackageSupplier.get() as Iterable<ApplicationLifecyclePackage>
      val list = ArrayList<ApplicationLifecycleListener>()
      for (lifecyclePackage in packages) {
        list.addAll(lifecyclePackage.createApplicationLifecycleListeners(this))
      }
      LifecycleListenerCache.listeners = list
      listeners = list
    }
    for (listener in listeners) {
      listener.onConfigurationChanged()
    }
  }

  override fun onCreate() {
    super.onCreate()

    val releaseChannel = try {
      // "stable" uppercases to "STABLE"; a name with no matching constant throws and falls back to
      // STABLE.
      ReleaseChannel.valueOf("stable".uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
      ReleaseChannel.STABLE
    }
    NativeStartup.releaseChannel = releaseChannel

    try {
      // The mapping is set under the SoLoader class lock before init is called; an IOException
      // from init is rethrown unchecked.
      synchronized(SoLoader::class.java) {
        SoLoader.o = OpenSourceMergedSoMapping
      }
      SoLoader.init(this, 0)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }

    // Feature-flag overrides depend on the configured release channel.
    when (NativeStartup.releaseChannel.ordinal) {
      // Channel ordinals 0 to 2 each get one provider; any other ordinal throws.
      0 -> ReactNativeFeatureFlagsCxxInterop.override(OverrideFeatureFlagProvider(0))
      1 -> ReactNativeFeatureFlagsCxxInterop.override(FeatureFlagProvider(0))
      2 -> ReactNativeFeatureFlagsCxxInterop.override(FeatureFlagProvider(1))
      else -> throw NoWhenBranchMatchedException()
    }

    // The initialized flag is set before StartupTasks runs.
    NativeStartup.initialized = true
    StartupTasks.run()
    setEdgeToEdgeFeatureFlagOn()

    var listeners = LifecycleListenerCache.listeners
    if (listeners == null) {
      val packages = PackageSupplier.get() as Iterable<ApplicationLifecyclePackage>
      val list = ArrayList<ApplicationLifecycleListener>()
      for (lifecyclePackage in packages) {
        list.addAll(lifecyclePackage.createApplicationLifecycleListeners(this))
      }
      LifecycleListenerCache.listeners = list
      listeners = list
    }
    for (listener in listeners) {
      listener.onCreate(this)
    }
  }

  companion object {
    @JvmField
    val ZERO: Int = 0
  }
}
