/*
 * Registers this UI package with React Native: it supplies two view managers, serves no native
 * modules, and loads the CherryStudioUI native library when the class is first initialized.
 */
package com.jalderix.nitro.cherrystudio.ui;

import kotlin.collections.CollectionsKt;

import loader.NativeLibraryState;

import moduleinfo.ModuleInfoProvider;

import packages.ModulePackageBase;

import providers.PackageModuleInfoProvider;

import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewGroupManager;

import java.util.List;

public final class CherryStudioUiPackage extends ModulePackageBase {
    @Override // packages.ModulePackageBase
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Returns null for every name, so this package serves no native module.
        return null;
    }

    @Override // packages.ModulePackageBase
    public ModuleInfoProvider getReactModuleInfoProvider() {
        return new PackageModuleInfoProvider(3);
    }

    @Override // packages.ModulePackageBase
    public List createViewManagers(ReactApplicationContext reactContext) {
        // New manager instances are built on each call, with the menu manager first and the
        // background-press manager second.
        return CollectionsKt.listOf(new ViewGroupManager[]{new CherryMenuViewManager(), new CherryBackgroundPressViewManager()});
    }

    // Loads the native library only once per process.
    static {
        if (!NativeLibraryState.loaded) {
            try {
                Log.i("CherryStudioUIOnLoad", "Loading CherryStudioUI C++ library...");
                System.loadLibrary("CherryStudioUI");
                Log.i("CherryStudioUIOnLoad", "Successfully loaded CherryStudioUI C++ library!");
                // The shared flag is set only after a successful load, so a failed load leaves it
                // false.
                NativeLibraryState.loaded = true;
            } catch (Error e) {
                Log.e("CherryStudioUIOnLoad", "Failed to load CherryStudioUI C++ library! Is it properly installed and linked? Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)", e);
                // Rethrowing makes class initialization fail rather than leave a package without
                // its native code.
                throw e;
            }
        }
    }
}
