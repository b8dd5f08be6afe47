/*
 * Dialog click listener whose behaviour depends on a type code. Type 0 cancels the dialog, and any
 * other type dismisses it through DialogExtKtKt.dismissSafely. The two shared constants give one
 * instance of each kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalvirex.showroom.extensions.DialogExtKtKt;

public final class DialogListeners implements DialogInterface.OnClickListener {
    public static final DialogListeners CANCEL_LISTENER = new DialogListeners(0);
    public static final DialogListeners DISMISS_LISTENER = new DialogListeners(1);
    public final int type;

    public DialogListeners(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // For type 0 a null dialog is ignored; otherwise cancel is the only call made.
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                }
                return;
            default:
                DialogExtKtKt.dismissSafely(dialogInterface);
                return;
        }
    }
}
