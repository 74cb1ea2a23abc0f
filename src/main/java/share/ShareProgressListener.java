package share;

import app.camera.CaptureCoroutine;

import android.app.AlertDialog;
import android.content.DialogInterface;

import expo.modules.systemintegration.ShareReceiverActivity;

import java.util.List;

import concurrency.TaskLaunch;

import kotlinx.coroutines.CoroutineScope;

/**
 * On click, replaces the activity's dialog with a new one, then launches CaptureCoroutine in the
 * activity scope with key and items.
 */
public final class ShareProgressListener implements DialogInterface.OnClickListener {
    public final ShareReceiverActivity this$0;
    public final List $items;
    public final String $key;

    public ShareProgressListener(ShareReceiverActivity shareReceiverActivity, String str, List list) {
        this.this$0 = shareReceiverActivity;
        this.$key = str;
        this.$items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i6) {
        int i7 = ShareReceiverActivity.DEFAULT_FLAGS;
        ShareReceiverActivity shareReceiverActivity = this.this$0;
        // Message and negative button text are string resource ids.
        shareReceiverActivity.dialog = new AlertDialog.Builder(this.this$0).setMessage(2131886178).setNegativeButton(2131886174, new ShareActivityFinisher(1, shareReceiverActivity)).setOnCancelListener(new ShareDialogCancelListener(1, shareReceiverActivity)).show();
        CoroutineScope scope = shareReceiverActivity.scope;
        String str = this.$key;
        List list = this.$items;
        // The coroutine is launched only after show() returns, so the dialog already exists when
        // it starts.
        TaskLaunch.launch(scope, null, null, new CaptureCoroutine(shareReceiverActivity, str, list, 13), 3);
    }
}
