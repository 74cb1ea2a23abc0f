/*
 * Value key for a rendered image, identified by URL, pixel width and height, corner radius and
 * resize mode. equals compares exactly these five fields and hashCode combines the same five, so
 * equal keys always hash alike and the class can serve as a map key.
 */
package app.richtext;

import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import textutil.HashUtil;

public final class ImageCacheKey {
    public final String url;
    public final int width;
    public final int height;
    public final int borderRadius;
    public final String resizeMode;

    public ImageCacheKey(int width, int height, int borderRadius, String url, String resizeMode) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resizeMode, "resizeMode");
        this.url = url;
        this.width = width;
        this.height = height;
        this.borderRadius = borderRadius;
        this.resizeMode = resizeMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCacheKey)) {
            return false;
        }
        ImageCacheKey imageCacheKey = (ImageCacheKey) obj;
        if (!Intrinsics.areEqual(this.url, imageCacheKey.url)) {
            return false;
        }
        if (this.width != imageCacheKey.width) {
            return false;
        }
        if (this.height != imageCacheKey.height) {
            return false;
        }
        if (this.borderRadius != imageCacheKey.borderRadius) {
            return false;
        }
        return Intrinsics.areEqual(this.resizeMode, imageCacheKey.resizeMode);
    }

    @Override
    public final int hashCode() {
        // Starts from the URL hash times 31, passes width, height and borderRadius through the
        // helper one after another with 31, and adds the resize mode's hash last.
        return this.resizeMode.hashCode() + FloatHashUtil.hashStep(this.borderRadius, FloatHashUtil.hashStep(this.height, FloatHashUtil.hashStep(this.width, this.url.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text form labels all five fields, starting from the URL.
        StringBuilder builder = HashUtil.startBuilder("CacheKey(url=", this.url, ", width=", this.width, ", height=");
        HashUtil.appendPair(builder, this.height, ", borderRadius=", this.borderRadius, ", resizeMode=");
        return FloatHashUtil.finish(builder, this.resizeMode, ")");
    }
}
