/*
 * Executes a LocalFileRequest for a path; a non-null url is first downloaded on the IO dispatcher,
 * while a null url passes null instead.
 */
@file:JvmName("FileDownloads")

package com.bumptech.glide

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.LocalFileRequest

suspend fun describeFile(
  context: ReactApplicationContext,
  path: String,
  includeDuration: Boolean,
  url: String?,
): Any? = LocalFileRequest(context, path, includeDuration, url?.let { withContext(Dispatchers.IO) { downloadUrlToLocalFile(context = context, url = it) } }).execute()
