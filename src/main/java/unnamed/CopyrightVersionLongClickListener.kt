package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.extensions.copyToClipboard

/** A long press on the version copies it, with its build number, to the clipboard. */
class CopyrightVersionLongClickListener(private val fragment: Fragment, private val version: String) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        fragment.context.copyToClipboard("version", version)
        return true
    }
}
