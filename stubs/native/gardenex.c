/* Stand-in for the native library libgardenex.so, the sandbox that runs GardeNex scripts. The real C++
 * library is not in the tree: its four JNI functions (GardeNexNative's run, runBridge, deliver, cancel)
 * hand each call to the Java class expo.modules.gardenex.GardeNexSandbox in stubs/, which runs the
 * script in GraalJS; what it throws reaches the caller. The script's own functions are named there. */
#include <jni.h>

static jclass sandbox(JNIEnv *env) {
    return (*env)->FindClass(env, "expo/modules/gardenex/GardeNexSandbox");
}

static jmethodID method(JNIEnv *env, jclass cls, const char *name, const char *signature) {
    return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, signature);
}

JNIEXPORT jbyteArray JNICALL Java_expo_modules_gardenex_GardeNexNative_run(
        JNIEnv *env, jclass self, jbyteArray runId, jbyteArray code, jint timeoutMs, jint memoryBytes,
        jint maxResultBytes, jint maxLogBytes) {
    jclass cls = sandbox(env);
    jmethodID m = method(env, cls, "run", "([B[BIIII)[B");
    if (m == NULL) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, cls, m, runId, code, timeoutMs, memoryBytes,
            maxResultBytes, maxLogBytes);
}

JNIEXPORT jbyteArray JNICALL Java_expo_modules_gardenex_GardeNexNative_runBridge(
        JNIEnv *env, jclass self, jbyteArray runId, jbyteArray setup, jbyteArray data, jdouble startedAt,
        jint seed, jint timeoutMs, jint memoryBytes, jobject sink) {
    jclass cls = sandbox(env);
    jmethodID m = method(env, cls, "runBridge", "([B[B[BDIIILexpo/modules/gardenex/GardeNexMessageSink;)[B");
    if (m == NULL) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, cls, m, runId, setup, data, startedAt, seed,
            timeoutMs, memoryBytes, sink);
}

JNIEXPORT void JNICALL Java_expo_modules_gardenex_GardeNexNative_deliver(
        JNIEnv *env, jclass self, jbyteArray runId, jbyteArray message) {
    jclass cls = sandbox(env);
    jmethodID m = method(env, cls, "deliver", "([B[B)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, runId, message);
}

JNIEXPORT void JNICALL Java_expo_modules_gardenex_GardeNexNative_cancel(JNIEnv *env, jclass self, jbyteArray runId) {
    jclass cls = sandbox(env);
    jmethodID m = method(env, cls, "cancel", "([B)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, runId);
}
