// Stands in for fbjni's com.facebook.jni.HybridData: holds the C++ half of a hybrid Java/C++ object.
package com.facebook.jni

class HybridData
