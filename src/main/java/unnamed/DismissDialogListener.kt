/*
 * Click listener that only calls dismissIfAlive on the clicked dialog, whichever button was
 * pressed.
 */
package unnamed

import android.content.DialogInterface
import com.zalvirex.showroom.extensions.dismissIfAlive

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismissIfAlive()
    }
}
