/*
 * Saves the personal information when Enter is pressed, whatever the type value.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import com.zalvirex.showroom.fragments.PersonalInformationsFragment

class PersonalInfoKeyListener(private val fragment: PersonalInformationsFragment, private val type : Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when(type) {
            // Only an Enter key-down saves, and it returns true to consume the event. Key-up
            // events and all other keys return false, so the view handles them as usual.
            0 -> return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                fragment.saveInformations()
                true
            } else {
                false
            }

            else -> return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                fragment.saveInformations()
                true
            } else {
                false
            }
        }
    }
}
