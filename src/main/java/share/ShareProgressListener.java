package share;

import app.camera.CaptureCoroutine;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyroria.cherrystudio_app.R;

import expo.modules.systemintegration.ShareReceiverActivity;

import java.util.List;

import concurrency.TaskLaunch;

/**
 * On click, replaces the activity's dialog with a new one, then launches CaptureCoroutine in the
 * activity scope with the shared text and URIs.
 */
public final class ShareProgressListener implements DialogInterface.OnClickListener {
    public final ShareReceiverActivity activity;
    public final List uris;
    public final String text;

    public ShareProgressListener(ShareReceiverActivity activity, String text, List uris) {
        this.activity = activity;
        this.text = text;
        this.uris = uris;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.dialog = new AlertDialog.Builder(activity).setMessage(R.string.share_receiving).setNegativeButton(R.string.share_cancel, new ShareActivityFinisher(1, activity)).setOnCancelListener(new ShareDialogCancelListener(1, activity)).show();
        // The coroutine is launched only after show() returns, so the dialog already exists when
        // it starts.
        TaskLaunch.launch(activity.scope, null, null, new CaptureCoroutine(activity, text, uris, 13), 3);
    }
}
