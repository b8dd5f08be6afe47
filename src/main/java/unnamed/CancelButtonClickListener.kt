package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/** The cancel button of a dialog: closes it. */
class CancelButtonClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
