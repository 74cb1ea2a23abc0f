/*
 * Supplies Glide with image data decoded from a base64 string held from construction, with kind
 * picking the output. Kind 0 strips everything up to the first comma of a data URI and hands the
 * decoded bytes on as a ByteBuffer. Kind 1 decodes the whole string and turns the bytes into a
 * Bitmap with ThumbhashDecoder.toBitmap. Both kinds report a LOCAL source and hold nothing, so
 * cleanup and cancel have no work.
 */
package elsatro;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.util.Base64;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import decoding.ThumbhashDecoder;

import errors.ModuleException;

import com.bumptech.glide.load.DataSource;

import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

public final class ElsatroDataFetcher implements DataFetcher {
    // 0 decodes a base64 data URI, 1 decodes a base64 elsatro.
    public final int kind;
    public final String $this_decodeBase64;

    /**
     * Only kind 0 rejects a null string up front. Kind 1 stores it as given, and a null then fails
     * inside the decode and reaches onLoadFailed.
     */
    public ElsatroDataFetcher(String str, int i6) {
        this.kind = i6;
        switch (i6) {
            case 1:
                this.$this_decodeBase64 = str;
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "data");
                this.$this_decodeBase64 = str;
                break;
        }
    }

    // No-op hooks; nothing is held or cancellable.
    private final void releaseDataUri() {}

    private final void releaseElsatro() {}

    private final void abortDataUri() {}

    private final void abortElsatro() {}

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return Bitmap.class;
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
        switch (this.kind) {
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
        switch (this.kind) {
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final DataSource getDataSource() {
        switch (this.kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(priority, "priority");
                String str = this.$this_decodeBase64;
                // With no comma, indexOf gives -1, so the cut starts at 0 and the whole string is
                // decoded; for "data:image/png;base64,AAAA" only "AAAA" is decoded.
                String strSubstring = str.substring(StringsKt.indexOf(str, ',', 0, false) + 1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                // Malformed base64 here makes Base64.decode throw IllegalArgumentException out of
                // loadData, and no failure callback is made.
                callback.onDataReady(ByteBuffer.wrap(Base64.decode(strSubstring, 0)));
                break;
            default:
                String str2 = this.$this_decodeBase64;
                Intrinsics.checkNotNullParameter(priority, "priority");
                try {
                    byte[] bArrDecode = Base64.decode(str2, 0);
                    Intrinsics.checkNotNull(bArrDecode);
                    callback.onDataReady(ThumbhashDecoder.toBitmap(bArrDecode));
                } catch (Exception e2) {
                    // Any exception from decoding or bitmap conversion becomes a ModuleException
                    // whose message carries the input string and the cause's text, with no cause
                    // attached.
                    callback.onLoadFailed(new ModuleException("Cannot decode provided elsatro '" + str2 + "' " + e2, (Throwable) null));
                    break;
                }
        }
    }
}
