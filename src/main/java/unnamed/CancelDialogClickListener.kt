package unnamed

import android.content.DialogInterface

/**
 * A dialog's cancel button: only dismisses the dialog.
 */
class CancelDialogClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        val instance = CancelDialogClickListener()
    }
}
