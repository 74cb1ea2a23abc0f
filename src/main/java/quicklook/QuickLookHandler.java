package quicklook;

import kotlin.Unit;

import errors.ModuleException;

import errors.CodedError;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import expo.modules.expoquicklook.PreviewOptions;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import expo.modules.kotlin.Promise;

public final class QuickLookHandler implements Function2 {

    /**
     * Selects the branch in invoke: 0 opens a file, any other value runs the availability check.
     */
    public final int index;

    public final QuickLookModule module;

    public QuickLookHandler(QuickLookModule module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object invoke(Object args, Object promiseArg) {
        switch (this.index) {
            case 0: {
                // Opens the file in an app chooser
                CodedException codedException;
                Unit unit = Unit.INSTANCE;
                // Only the first array element is read, as the preview options.
                Object[] arguments = (Object[]) args;
                Promise promise = (Promise) promiseArg;
                QuickLookModule quickLookModule = this.module;
                Intrinsics.checkNotNullParameter(arguments, "<destruct>");
                Intrinsics.checkNotNullParameter(promise, "promise");
                final PreviewOptions previewOptions = (PreviewOptions) arguments[0];
                try {
                    Activity activity = quickLookModule.getAppContext().getCurrentActivity();
                    if (activity == null) {
                        throw new ModuleException(17);
                    }
                    File filenameOnDevice;
                    if (StringsKt.startsWith(previewOptions.getUri(), "http://", false) || StringsKt.startsWith(previewOptions.getUri(), "https://", false)) {
                        // Request headers are passed only when request options exist; otherwise
                        // the download gets null.
                        filenameOnDevice = QuickLookModule.downloadFile(quickLookModule, previewOptions.getUri(), previewOptions.getRequestOptions() != null ? previewOptions.getRequestOptions().getHeaders() : null);
                    } else {
                        filenameOnDevice = new File(Uri.decode(StringsKt.removePrefix(previewOptions.getUri(), "file://")));
                        // Only local files are checked for existence; a downloaded file is used as
                        // returned.
                        if (!filenameOnDevice.exists()) {
                            String absolutePath = filenameOnDevice.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            throw new ModuleException("File not found at path: ".concat(absolutePath), null);
                        }
                    }
                    final String mimeType = QuickLookModule.getMimeType(quickLookModule, filenameOnDevice);
                    // The authority is the package name plus ".ExpoQuickLookFileProvider".
                    // getUriForFile throws IllegalArgumentException if the provider or the file's
                    // path is not configured, and the catch turns that into a rejection.
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".ExpoQuickLookFileProvider", filenameOnDevice);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(fileUri, mimeType);
                    // Read permission lets the chosen app open the content URI, and NEW_TASK is
                    // added to the flags.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(Intent.createChooser(intent, previewOptions.getChooserTitle()));
                    // The promise resolves as soon as the chooser is started, not when the file is
                    // viewed.
                    promise.resolve(null);
                } catch (Exception e) {
                    // Coded exceptions pass through. A CodedError is rewrapped keeping its code,
                    // message and cause, and anything else becomes UnexpectedException.
                    if (e instanceof CodedException) {
                        codedException = (CodedException) e;
                    } else if (e instanceof CodedError) {
                        CodedError error = (CodedError) e;
                        codedException = new CodedException(error.getCode(), error.getMessage(), error.getCause());
                    } else {
                        codedException = new UnexpectedException(e);
                    }
                    promise.reject(codedException);
                }
                return unit;
            }
            default: {
                // Resolves whether any installed app can view the given URI
                CodedException codedException;
                Unit unit = Unit.INSTANCE;
                Object[] arguments = (Object[]) args;
                Promise promise = (Promise) promiseArg;
                QuickLookModule quickLookModule = this.module;
                Intrinsics.checkNotNullParameter(arguments, "<destruct>");
                Intrinsics.checkNotNullParameter(promise, "promise");
                // Only the first argument is read, as the raw URI string.
                String uri = (String) arguments[0];
                try {
                    Context context = quickLookModule.getAppContext().getCurrentActivity();
                    if (context == null) {
                        throw new ModuleException(17);
                    }
                    String mimeType;
                    // isRemote is an int flag: 1 for an http or https prefix, otherwise 0.
                    int isRemote = 0;
                    if (StringsKt.startsWith(uri, "http://", false) || StringsKt.startsWith(uri, "https://", false)) {
                        isRemote = 1;
                    }
                    if (isRemote != 0) {
                        // A malformed URI makes this constructor throw, which ends in a rejection
                        // through the catch.
                        URL url = new URL(uri);
                        String path = url.getPath();
                        if (path == null) {
                            path = "";
                        }
                        // Takes the last path segment, then the text after its last dot,
                        // lowercased. For example, "/docs/Report.PDF" gives "pdf", while
                        // "/docs/readme" or "/docs/" gives "". The query string is never included.
                        String extension = StringsKt.substringAfterLast(StringsKt.substringAfterLast(path, "/", path), ".", "").toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                        // Without an extension no type can be inferred, so the promise resolves
                        // false without querying apps.
                        if (extension.length() == 0) {
                            promise.resolve(false);
                            return unit;
                        }
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        // Unknown extensions fall back to application/octet-stream.
                        mimeType = mimeTypeFromExtension == null ? "application/octet-stream" : mimeTypeFromExtension;
                    } else {
                        // Local URIs get no existence check here, unlike the open branch.
                        mimeType = QuickLookModule.getMimeType(quickLookModule, new File(Uri.decode(StringsKt.removePrefix(uri, "file://"))));
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The intent carries a type but no data, so matching depends on the MIME type
                    // alone.
                    intent.setType(mimeType);
                    // MATCH_DEFAULT_ONLY limits the results to activities that accept the default
                    // category.
                    List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    Intrinsics.checkNotNullExpressionValue(activities, "queryIntentActivities(...)");
                    promise.resolve(!activities.isEmpty());
                } catch (Exception e) {
                    if (e instanceof CodedException) {
                        codedException = (CodedException) e;
                    } else if (e instanceof CodedError) {
                        CodedError error = (CodedError) e;
                        codedException = new CodedException(error.getCode(), error.getMessage(), error.getCause());
                    } else {
                        codedException = new UnexpectedException(e);
                    }
                    promise.reject(codedException);
                }
                return unit;
            }
        }
    }
}
