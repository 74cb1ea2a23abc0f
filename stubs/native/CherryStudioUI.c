/* Stand-in for the native library libCherryStudioUI.so, which React Native code loads with System.loadLibrary. The real C++ library is not in the tree; this one holds only the views' state updaters, which hand the view and its state on to the Kotlin stand-in NitroViewProps.update. */
#include <jni.h>

static void update(JNIEnv *env, jobject view, jobject state) {
    jclass props = (*env)->FindClass(env, "com/jalderix/nitro/cherrystudio/ui/views/NitroViewProps");
    if (props == NULL) return;
    jmethodID method = (*env)->GetStaticMethodID(env, props, "update", "(Ltb/HybridView;Lcom/facebook/react/uimanager/StateWrapper;)V");
    if (method == NULL) return;
    (*env)->CallStaticVoidMethod(env, props, method, view, state);
}

JNIEXPORT void JNICALL Java_com_jalderix_nitro_cherrystudio_ui_views_HybridCherryMenuViewStateUpdater_updateViewProps(JNIEnv *env, jclass type, jobject view, jobject state) {
    update(env, view, state);
}

JNIEXPORT void JNICALL Java_com_jalderix_nitro_cherrystudio_ui_views_HybridCherryBackgroundPressViewStateUpdater_updateViewProps(JNIEnv *env, jclass type, jobject view, jobject state) {
    update(env, view, state);
}
