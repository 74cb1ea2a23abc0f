/* Stand-in for the native library libgardenex.so, which React Native code loads with System.loadLibrary. The real C++ library is not in the tree; this empty one lets the load succeed on the JVM. */
