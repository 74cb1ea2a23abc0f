/*
 * Runs one of many unrelated zero-argument actions, picked by an integer tag, through a single
 * Function0 implementation so that each action can be handed around as a () -> Any? value. Each
 * branch casts the stored payload to the type it needs, reads or changes that object, and returns
 * a result, Unit, or null. Most branches are one-step lookups or conversions. A few carry real
 * logic: building and caching the app's React host, draining queued observer values, persisting a
 * client id, and creating a cached widget manager under a lock. Branches share no state through
 * this class; whatever persists lives in the payload objects or in static holders.
 */
package app.camera

import activity.ActivityWithBridge
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.core.view.g0_2
import animation.AnimatedState
import appcontext.AppContextOwner
import app.core.ResourceHolder
import bundling.BundleFactory
import com.cyroria.cherrystudio_app.MainApplication
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.ReactHostImpl
import com.horcrux.svg.SvgPackage
import com.preeternal.filehash.FileHashPackage
import expo.modules.image.ExpoImagePackage
import com.jalderix.nitro.cherrystudio.ui.CherryStudioUiPackage
import com.jalderix.nitro.mmkv.b_2
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage
import delegates.DelegateImpl
import delegates.DelegateSource
import devsupport.DevSettings
import devsupport.ReactInstanceHolder
import dismiss.DismissState
import effects.ConfigKey
import effects.DialogHost
import effects.DismissCallback
import effects.ViewBinding
import effects.ViewConfig
import effects.ViewHolderState
import errors.UnsupportedModeException
import executors.ExecutorSupplier
import expo.modules.notifications.service.ExpoFirebaseMessagingService
import extensions.ModuleSetA
import factories.ModuleFactory
import geometry.SizeValue
import holders.LazyHolder
import lifecycle.PackageSupplier
import host.ReactHostHolder
import host.RnAnydocLoader
import host.StorageFiles
import kotlinx.coroutines.CoroutineScope
import modules.ApplicationLifecyclePackage
import modes.ModeSource
import modules.NativeModuleFactory
import nodes.ConfigStore
import observers.Cancellable
import observers.IteratorEntry
import packages.PackageFactory
import predraw.PreDrawHolder
import predraw.PreDrawListener
import reacthost.DevSupportListener
import reacthost.FabricModule
import reacthost.ReactHostConfig
import registry.PackageRegistry
import requests.ModuleRequest
import resolution.DefaultResolver
import resolution.ResolveRequest
import resolvers.ModuleResolver
import results.ResultHolder
import session.SessionHolder
import sheet.SheetState
import storage.MmkvModule
import text.LengthSource
import theme.ThemeTransitionLoader
import tokens.AuthTokenSource
import units.ThemeContext
import values.BundleHolder
import values.ValueWrapper
import views.ViewOwner
import app.jobs.WidgetManagerDelegate
import app.jobs.WidgetManagerHolder
import widgetstore.WidgetManager
import wrappers.ObjectWrapper

import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The tag is fixed at construction and picks the branch on every invoke. The payload must be of
 * the type that branch casts to, or the cast throws ClassCastException. Calling invoke again
 * repeats the same action on the same payload.
 */
class TaskDispatcher(val tag: Int, val payload: Any?) : Function0<Any?> {
   override operator fun invoke(): Any? {
      when (this.tag) {
         0 -> return (this.payload as HostProvider).host.get() as HostValue
         // The new scope wraps the same coroutine context, so a Job already in that context is
         // shared and cancelling through either scope cancels the same work.
         1 -> return CoroutineScope((this.payload as CoroutineScope).coroutineContext)
         2 -> {
            val owner = this.payload as AppContextOwner
            return owner.appContext.resolveFor(owner)
         }
         // Kotlin's toMap keeps the last value for a repeated key, so [(a,1),(a,2)] yields {a=2}.
         3 -> return (this.payload as Array<out Pair<Any?, Any?>>).toMap()
         4 -> {
            val request = this.payload as ModuleRequest
            return ModuleResolver.resolve(request, request.key)
         }
         5 -> {
            (this.payload as DialogHost).callback?.invoke()
            return true
         }
         6 -> {
            val state = this.payload as ViewHolderState
            // state.config is overwritten even when the lookup returns null, which clears any
            // earlier config.
            val config = ConfigStore.lookup(state, ConfigKey.local) as ViewConfig?
            state.config = config
            var binding: ViewBinding? = null
            if (config != null) {
               binding = ViewBinding(config.context, config.themeContext, config.packedValue, config.insets)
            }

            // With no config the binding is reset to null instead of keeping a stale one.
            state.binding = binding
            return Unit
         }
         7 -> {
            val holder = this.payload as PreDrawHolder
            (holder.editText as EditText).viewTreeObserver.removeOnPreDrawListener(holder.listener as PreDrawListener)
            return Unit
         }
         8 -> {
            val state = this.payload as AnimatedState
            val offset = state.targetOffset
            // 9205357640488583168L packs two NaN floats
            return if ((offset.value as SizeValue).packedValue != 9205357640488583168L
               && !SizeValue.isInvalid((offset.value as SizeValue).packedValue)
            ) {
               // Only a packed size that is neither the sentinel constant nor flagged invalid
               // reaches the animator; otherwise the branch returns null and no animation starts.
               state.animator.animate((offset.value as SizeValue).packedValue)
            } else {
               null
            }
         }
         9 -> return (this.payload as g0_2).b().d.toFloat()
         10 -> {
            val source = this.payload as DelegateSource
            return DelegateImpl(source)
         }
         11 -> return ExpoFirebaseMessagingService.b(this.payload as ExpoFirebaseMessagingService)
         12 -> return (this.payload as Array<Any?>).iterator()
         13 -> return (this.payload as Iterable<*>).iterator()
         14 -> return (this.payload as LazyHolder).lazyResult.get() as ResultHolder
         15 -> {
            val wrapper = this.payload as ValueWrapper
            val resolver = wrapper.resolver
            val value = wrapper.value
            if (value == null) {
               // A wrapper whose value was never set fails fast here instead of handing null to
               // the resolver.
               throw IllegalArgumentException("Value should be initialized")
            } else {
               return resolver.resolve(wrapper, value)
            }
         }
         16 -> {
            val callback = (this.payload as BundleHolder).callback
            if (callback != null) {
               // The bundle starts with no entries, so the isEmpty check below reflects only what
               // the callback wrote.
               val bundle: Bundle = BundleFactory.create(*arrayOf<Pair<String, Any?>>())
               callback.writeTo(bundle)
               // An empty bundle is treated the same as a missing callback: both return null.
               if (!bundle.isEmpty) {
                  return bundle
               }
            }

            return null
         }
         17 -> {
            // Builds the full package list and, on the first call only, the React host. The result
            // is kept in ReactHostHolder.host so later calls return the same host.
            val application: Context = this.payload as MainApplication
            val applicationContext: Context = application.applicationContext
            val moduleSet = ModuleSetA()
            val uiPackage = CherryStudioUiPackage()
            val moduleFactory4 = ModuleFactory(4)
            val packageFactory3 = PackageFactory(3)
            val moduleFactory5 = ModuleFactory(5)
            val nativeFactory4 = NativeModuleFactory(4)
            val nativeFactory2 = NativeModuleFactory(2)
            val packageFactory2 = PackageFactory(2)
            val packageFactory1 = PackageFactory(1)
            val nativeFactory5 = NativeModuleFactory(5)
            val fabricModule = FabricModule()
            val nativeFactory1 = NativeModuleFactory(1)
            // The flag makes the library load once. Later calls skip it. A load Error is logged
            // and rethrown, so this branch fails before any host is built.
            if (!RnAnydocLoader.isLoaded) {
               try {
                  Log.i("RNAnydocOnLoad", "Loading RNAnydoc C++ library...")
                  System.loadLibrary("RNAnydoc")
                  Log.i("RNAnydocOnLoad", "Successfully loaded RNAnydoc C++ library!")
                  RnAnydocLoader.isLoaded = true
               } catch (e: Error) {
                  Log.e(
                     "RNAnydocOnLoad",
                     "Failed to load RNAnydoc C++ library! Is it properly installed and linked? Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)",
                     e
                  )
                  throw e
               }
            }

            val nativeFactory3 = NativeModuleFactory(3)
            val nativeFactory0 = NativeModuleFactory(0)
            val mmkvModule = MmkvModule()
            val moduleFactory0 = ModuleFactory(0)
            val mmkvPackage = b_2()
            val moduleFactory3 = ModuleFactory(3)
            val moduleFactory1 = ModuleFactory(1)
            // Same once-only load-and-rethrow pattern as above, applied to the second native
            // library.
            if (!ThemeTransitionLoader.isLoaded) {
               try {
                  Log.i("NitroThemeTransitionOnLoad", "Loading NitroThemeTransition C++ library...")
                  System.loadLibrary("NitroThemeTransition")
                  Log.i("NitroThemeTransitionOnLoad", "Successfully loaded NitroThemeTransition C++ library!")
                  ThemeTransitionLoader.isLoaded = true
               } catch (e: Error) {
                  Log.e(
                     "NitroThemeTransitionOnLoad",
                     "Failed to load NitroThemeTransition C++ library! Is it properly installed and linked? Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)",
                     e
                  )
                  throw e
               }
            }

            // The list is copied into a mutable ArrayList so the two packages below can be
            // appended. Their order in the list is the order passed into the host config.
            val packageList = ArrayList(listOf(
               moduleSet,
               uiPackage,
               moduleFactory4,
               packageFactory3,
               moduleFactory5,
               nativeFactory4,
               nativeFactory2,
               packageFactory2,
               packageFactory1,
               nativeFactory5,
               fabricModule,
               nativeFactory1,
               nativeFactory3,
               nativeFactory0,
               mmkvModule,
               moduleFactory0,
               mmkvPackage,
               moduleFactory3,
               moduleFactory1,
               PackageRegistry(),
               ReanimatedPackage(),
               ModuleFactory(2),
               ModuleFactory(6),
               PackageFactory(0),
               SvgPackage(),
               FileHashPackage(),
               ExpoImagePackage(),
               PackageFactory(5),
               PackageFactory(4),
               WorkletsPackage()
            ))
            packageList.add(com.swmansion.rnscreens.RNScreensPackage())
            packageList.add(com.swmansion.enriched.markdown.EnrichedMarkdownPackage())
            // Everything below runs only while no host is stored. The package list built above is
            // used only when the host is created here.
            if (ReactHostHolder.host == null) {
               val lifecyclePackages = PackageSupplier.get() as Iterable<ApplicationLifecyclePackage>
               val hostHandlers = ArrayList<ReactInstanceHolder>()
               // Every lifecycle package contributes its handlers for the application context, and
               // all of them are collected into one list shared by the config, the dev settings
               // calls and the listener.
               for (lifecyclePackage in lifecyclePackages) {
                  val handlers = lifecyclePackage.createReactNativeHostHandlers(applicationContext)
                  hostHandlers.addAll(handlers as List<ReactInstanceHolder>)
               }

               val reactHostConfig = ReactHostConfig(
                  WeakReference(applicationContext),
                  packageList,
                  ".expo/.virtual-metro-entry",
                  "index.android.bundle",
                  hostHandlers
               )
               val componentFactory = ComponentFactory()
               // The component registry is registered on this factory before the factory is passed
               // to the host constructor.
               DefaultComponentsRegistry.register(componentFactory)
               // Each handler's delegate is configured with false before the host exists.
               for (handler in hostHandlers) {
                  DevSettings.configure(handler.delegate, false)
               }

               val reactHost = ReactHostImpl(applicationContext, reactHostConfig, componentFactory)
               // The loop body ignores the handler, so it sets the same host reference and value
               // once per handler. With no handlers, neither call is made.
               for (handler in hostHandlers) {
                  DevSettings.getInstance().setReactHostReference(WeakReference(reactHost))
                  val devSupportManager = reactHost.f
                  DevSettings.getInstance().setDevSupportManager(devSupportManager)
               }

               reactHost.r.add(DevSupportListener(hostHandlers))
               // The host is stored only after its listener is attached, so a later call never
               // receives a host missing it.
               ReactHostHolder.host = reactHost
            }

            return ReactHostHolder.host as ReactHost
         }
         18 -> {
            // Delivers queued values to their actions and repeats while the observer reports more
            // pending work.
            val observer = this.payload as Cancellable
            do {
               synchronized(observer.lock) {
                  // Java monitors are reentrant, so an action that triggers this branch again on
                  // the same thread gets the lock but sees the flag set and does nothing. The
                  // outer do-while then picks up what was queued.
                  if (!observer.isDispatching) {
                     observer.isDispatching = true
                     try {
                        val entries = observer.entries
                        val content = entries.content
                        val size = entries.size
                        for (index in 0 until size) {
                           val entry = content[index] as IteratorEntry
                           val values = entry.values
                           val action = entry.action
                           val elements = values.elements
                           val metadata = values.metadata
                           // Metadata is read in 8-byte groups packed into longs. lastGroup is the
                           // index of the final group scanned.
                           val lastGroup = metadata.size - 2
                           if (lastGroup >= 0) {
                              var group = 0
                              while (true) {
                                 var word = metadata[group]
                                 // Each metadata byte below 128 marks a filled slot; groups with no filled slot are skipped
                                 if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // For groups before lastGroup, group - lastGroup is negative,
                                    // its inverse is non-negative, and the shift gives 0, so count
                                    // is 8. At group == lastGroup, 0.inv() is -1, the shift gives
                                    // 1, and count is 7, which ends the scan.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until count) {
                                       if ((word and 0xffL) < 128L) {
                                          // The element index is group*8 + slot. For example,
                                          // group 2, slot 5 reads elements[21].
                                          action.invoke(elements[(group shl 3) + slot])
                                       }
                                       // Shifts the next slot's byte into the low 8 bits tested
                                       // above.
                                       word = word shr 8
                                    }

                                    if (count != 8) {
                                       break
                                    }
                                 }

                                 if (group == lastGroup) {
                                    break
                                 }
                                 group++
                              }
                           }

                           // Clearing after delivery means each queued value reaches its action
                           // once.
                           values.clear()
                        }
                     } finally {
                        // The finally block resets the flag even if an action throws, so later
                        // dispatches are not blocked.
                        observer.isDispatching = false
                     }
                  }
               }
            } while (observer.hasPending())
            return Unit
         }
         19 -> {
            val sharedPreferences = ((this.payload as ResourceHolder).context as Context)
               .getSharedPreferences("dev.expo.EASSharedPreferences", Context.MODE_PRIVATE)
            // The id lives in private shared preferences. The first call generates a random UUID
            // and stores it with apply, which writes in the background. Later calls return the
            // stored one.
            var clientId = sharedPreferences.getString("eas-client-id", null)
            if (clientId == null) {
               clientId = UUID.randomUUID().toString()
               val editor = sharedPreferences.edit()
               editor.putString("eas-client-id", clientId)
               editor.apply()
            }

            // UUID.fromString throws IllegalArgumentException if the stored string is not a valid
            // UUID.
            return UUID.fromString(clientId)
         }
         20 -> return (this.payload as ExecutorSupplier).invoke() as Executor
         21 -> return (this.payload as ThemeContext).convert(125)
         22 -> {
            val state = this.payload as DismissState
            val sheetState = state.sheetState as SheetState?
            if (sheetState != SheetState.DISMISSING && sheetState != SheetState.DISMISSED) {
               (state.onDismiss as DismissCallback).invoke()
               // The state is marked inactive and refreshed only when the callback has run.
               state.active = false
               state.refresh()
            }

            return Unit
         }
         23 -> return ((this.payload as SessionHolder).source as AuthTokenSource).current()
         24 -> {
            val source = this.payload as LengthSource
            return source.length()
         }
         25 -> {
            val context = (this.payload as ViewOwner).view.context
            // The safe casts turn a non-React context, a missing activity, or an activity of
            // another type into a silent no-op.
            val reactContext = context as? ReactContext
            val currentActivity = reactContext?.currentActivity
            val activity = currentActivity as? ActivityWithBridge
            if (activity != null) {
               val backHandler = activity.backHandler()
               if (backHandler != null) {
                  backHandler.dispatch()
               }
            }

            return Unit
         }
         26 -> {
            val ordinal = (this.payload as ModeSource).mode().ordinal
            // Ordinals 0 to 4 map to the same integer. Any other ordinal throws
            // UnsupportedModeException.
            return when (ordinal) {
               0 -> 0
               1 -> 1
               2 -> 2
               3 -> 3
               4 -> 4
               else -> throw UnsupportedModeException()
            }
         }
         27 -> {
            val holder = this.payload as WidgetManagerHolder
            var manager: WidgetManager?
            synchronized(WidgetManagerHolder.lock) {
               manager = WidgetManagerHolder.cached
               if (manager == null) {
                  // A leftover file under this name is removed before the manager is created
                  val file = StorageFiles.fileIn(holder.context, "GlanceAppWidgetManager")
                  // The result of delete is not checked, so creation goes ahead even if the file
                  // remains.
                  if (file.exists()) {
                     file.delete()
                  }

                  // The manager comes from the holder's delegate for its first property, using the
                  // holder's context, and is cached for all later calls.
                  manager = WidgetManagerHolder.delegate.valueFor(WidgetManagerDelegate.properties[0], holder.context) as WidgetManager
                  WidgetManagerHolder.cached = manager
               }
            }

            return manager
         }
         28 -> {
            val request = this.payload as ResolveRequest
            val registry = request.registry
            val key = request.key
            // A registry hit wins. A missing registry or a null result falls through to the
            // default resolver for the same key.
            if (registry != null) {
               val result = registry.find(key)
               if (result != null) {
                  return result
               }
            }

            return DefaultResolver.instance.resolve(key)
         }
         else -> return this.payload as ObjectWrapper
      }
   }
}
