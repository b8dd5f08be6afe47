/*
 * Clickable text span that, when tapped, uses the text view's nav controller to follow the action
 * to the terms fragment.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.findNavController
import com.zalvirex.showroom.R

class TermsLinkSpan(private val textView: AppCompatTextView) : ClickableSpan() {
  override fun onClick(widget: View) {
    val controller = textView.findNavController()

    controller.navigate(R.id.action_personnal_info_fragment_to_terms_fragment)
  }
}
