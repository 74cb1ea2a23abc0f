/* Stand-in for Sentry's PersistingScopeObserver: scope values stored as JSON files under <cacheDir>/.scope-cache, breadcrumbs in a queue. */
package io.sentry.cache

import io.sentry.SentryOptions
import java.io.File

class g_2(@JvmField val a_2: SentryOptions) {
    /** The breadcrumbs queue file; a() opens it. */
    @JvmField val b = BreadcrumbQueue()

    /** The value stored under [fileName], or null. */
    fun <T> n(options: SentryOptions, fileName: String, clazz: Class<T>): T? {
        val file = File(File(options.cacheDirPath ?: return null, ".scope-cache"), fileName)
        if (!file.exists()) return null
        return file.reader().use { options.serializer.c(it, clazz) }
    }

    class BreadcrumbQueue {
        val items = ArrayList<Any?>()

        fun a(): MutableList<Any?> = items
    }
}
