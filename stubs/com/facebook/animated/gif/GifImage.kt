/* Stand-in for Fresco's GifImage. */
package com.facebook.animated.gif

class GifImage
