/* Stand-in for the native library libNitroThemeTransition.so, which React Native code loads with System.loadLibrary. The real C++ library is not in the tree; this one holds only its load hook, which registers the HybridThemeTransition class as "ThemeTransition" in Nitro's HybridObjectRegistry. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass registry = (*env)->FindClass(env, "com/jalderix/nitro/core/HybridObjectRegistry");
    jclass type = (*env)->FindClass(env, "com/jalderix/nitro/nitrothemetransition/HybridThemeTransition");
    if (registry == NULL || type == NULL) return JNI_ERR;
    jmethodID method = (*env)->GetStaticMethodID(env, registry, "registerHybridObjectConstructor", "(Ljava/lang/String;Ljava/lang/Class;)V");
    if (method == NULL) return JNI_ERR;
    (*env)->CallStaticVoidMethod(env, registry, method, (*env)->NewStringUTF(env, "ThemeTransition"), type);
    return (*env)->ExceptionCheck(env) ? JNI_ERR : JNI_VERSION_1_6;
}
