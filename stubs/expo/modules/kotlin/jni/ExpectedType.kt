// Stands in for Expo modules core's expo.modules.kotlin.jni.ExpectedType: the JavaScript value kinds a converter accepts.
package expo.modules.kotlin.jni

import yg.b_2

class ExpectedType(vararg val types: b_2)
