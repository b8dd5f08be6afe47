package unnamed

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The dialog and the dialog fragment that the last transactions showed, so that the next one
 * dismisses them first.
 */
class BottomSheetDialogHolder {
    var dialog: AppCompatDialog? = null
    var dialogFragment: AppCompatDialogFragment? = null

    companion object {
        @JvmField
        val instance = BottomSheetDialogHolder()
    }
}
