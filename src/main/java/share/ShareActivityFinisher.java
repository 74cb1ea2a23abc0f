package share;

import app.bridge.CallbackDispatcher;
import bridge.ImageSource;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import expo.modules.systemintegration.ShareReceiverActivity;

public final class ShareActivityFinisher implements DialogInterface.OnClickListener {
    // 0 to 2 finish the share activity, any other value forwards the chosen image source.
    public final int kind;
    public final Object context;

    /**
     * context must be a ShareReceiverActivity for kinds 0 to 2 and a CallbackDispatcher otherwise.
     * A mismatch throws ClassCastException on click.
     */
    public ShareActivityFinisher(int i6, Object obj) {
        this.kind = i6;
        this.context = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i6) {
        switch (this.kind) {
            case 0:
                ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.context;
                int i7 = ShareReceiverActivity.DEFAULT_FLAGS;
                shareReceiverActivity.finish();
                break;
            case 1:
                ShareReceiverActivity shareReceiverActivity2 = (ShareReceiverActivity) this.context;
                int i8 = ShareReceiverActivity.DEFAULT_FLAGS;
                shareReceiverActivity2.finish();
                break;
            case 2:
                ((ShareReceiverActivity) this.context).finish();
                break;
            default:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.context;
                int i9 = CropImageActivity.P0;
                // Item 0 selects CAMERA. Any other value, including the negative dialog button
                // constants, selects GALLERY.
                callbackDispatcher.invoke(i6 == 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
                break;
        }
    }
}
