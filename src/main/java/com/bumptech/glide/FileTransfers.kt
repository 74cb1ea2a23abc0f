package com.bumptech.glide

import android.content.Context
import java.io.File
import java.net.URL

/**
 * Copies what [url] points to into a new file in the cache directory and gives the file's path.
 */
fun downloadUrlToLocalFile(context: Context, url: String): String {
    val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" }
    val file = File.createTempFile("dl-", "-$name", context.cacheDir)
    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}

/**
 * The text that [url] points to.
 */
fun fetchFileContents(context: Context, url: String): Any = URL(url).openStream().use { it.readBytes().decodeToString() }
