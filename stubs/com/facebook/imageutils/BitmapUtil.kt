/* Stand-in for Fresco's BitmapUtil. */
package com.facebook.imageutils

object BitmapUtil
