/* Stand-in for Sentry's PersistingScopeObserver: scope values stored as JSON files under <cacheDir>/.scope-cache, breadcrumbs in a queue. */
package io.sentry.cache

import io.sentry.SentryOptions
import java.io.File

class PersistingScopeObserver(@JvmField val options: SentryOptions) {
    /** The breadcrumbs queue file; getValue opens it. */
    @JvmField val breadcrumbsQueue = BreadcrumbQueue()

    /** The value stored under [fileName], or null. */
    fun <T> read(options: SentryOptions, fileName: String, clazz: Class<T>): T? {
        val file = File(File(options.cacheDirPath ?: return null, ".scope-cache"), fileName)
        if (!file.exists()) return null
        return file.reader().use { options.serializer.c(it, clazz) }
    }

    class BreadcrumbQueue {
        val items = ArrayList<Any?>()

        fun getValue(): MutableList<Any?> = items
    }
}
