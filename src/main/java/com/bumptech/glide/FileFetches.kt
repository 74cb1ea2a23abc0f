/*
 * Runs fetchFileContents for a url on the IO dispatcher, suspending the caller until it returns.
 */
@file:JvmName("FileFetches")

package com.bumptech.glide

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchFile(context: ReactApplicationContext, url: String): Any = withContext(Dispatchers.IO) {
  fetchFileContents(context, url)
}
