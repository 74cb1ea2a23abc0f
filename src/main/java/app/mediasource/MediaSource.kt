package app.mediasource

import android.content.ContentResolver

/**
 * Where media queries read from.
 */
class MediaSource(@JvmField val contentResolver: ContentResolver)
