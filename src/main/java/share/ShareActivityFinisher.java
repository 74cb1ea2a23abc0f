/*
 * Closes the share activity or reports an image source when a dialog is clicked, with context read
 * according to kind.
 */
package share;

import app.bridge.CallbackDispatcher;
import bridge.ImageSource;

import android.content.DialogInterface;

import expo.modules.systemintegration.ShareReceiverActivity;

public final class ShareActivityFinisher implements DialogInterface.OnClickListener {
    // 0 to 2 finish the share activity, any other value forwards the chosen image source.
    public final int kind;
    public final Object context;

    /**
     * context must be a ShareReceiverActivity for kinds 0 to 2 and a CallbackDispatcher otherwise,
     * or onClick throws ClassCastException. ShareProgressListener uses kind 1 for its cancel
     * button.
     */
    public ShareActivityFinisher(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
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
            // Item 0 picks CAMERA and anything else picks GALLERY, including the negative button
            // constants Android passes for button clicks.
            default:
                ((CallbackDispatcher) this.context).invoke(which == 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
                break;
        }
    }
}
