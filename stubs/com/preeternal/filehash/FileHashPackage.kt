// Stands in for react-native-file-hash's package com.preeternal.filehash.FileHashPackage: gives the host the FileHash module.
package com.preeternal.filehash

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class FileHashPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(FileHashModule(reactContext))
}
