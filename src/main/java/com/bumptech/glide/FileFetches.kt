@file:JvmName("f_2")

package com.bumptech.glide

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the fetch onto the IO dispatcher so the caller's thread is not blocked.
 */
suspend fun a(context: ReactApplicationContext, url: String): Any = withContext(Dispatchers.IO) {
  fetchFileContents(context, url)
}
