package support

/** What a React context is made with: the JavaScript executor factory and bundle loader. */
class ContextInitParams(@JvmField val executorFactory: Any?, @JvmField val bundleLoader: Any?)
