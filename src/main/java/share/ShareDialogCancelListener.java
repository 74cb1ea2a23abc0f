/*
 * Handles a dialog being cancelled, such as by back press or a touch outside, by closing the share
 * activity or running a prompt's cancel action.
 */
package share;

import app.camera.TaskDispatcher;

import android.content.DialogInterface;

import expo.modules.systemintegration.ShareReceiverActivity;

import prompts.PromptState;

public final class ShareDialogCancelListener implements DialogInterface.OnCancelListener {
    // 0 to 2 finish the share activity, any other value runs the prompt's cancel action.
    public final int kind;
    public final Object context;

    /**
     * context must be a ShareReceiverActivity for kinds 0 to 2 and a PromptState otherwise.
     * ShareProgressListener passes kind 1 with its activity.
     */
    public ShareDialogCancelListener(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((ShareReceiverActivity) this.context).finish();
                break;
            case 1:
                ((ShareReceiverActivity) this.context).finish();
                break;
            case 2:
                ((ShareReceiverActivity) this.context).finish();
                break;
            // The prompt's cancelAction must hold a TaskDispatcher, or the cast throws
            // ClassCastException.
            default:
                ((TaskDispatcher) ((PromptState) this.context).cancelAction).invoke();
                break;
        }
    }
}
