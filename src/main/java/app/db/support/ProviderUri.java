package app.db.support;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for the cropper's files, served by the app's cropper file provider.
 */
public final class ProviderUri {
    private ProviderUri() {
    }

    public static Uri get(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".cropper.fileprovider", file);
    }
}
