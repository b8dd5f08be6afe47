package unnamed

import android.view.View
import com.google.android.exoplayer2.ui.e

class ClickHandler2 : View.OnClickListener {

  constructor(control: e.e_2, position: Int) : super() {
    this.t = control
    this.position = position
  }

  constructor(item: ImageItem, position: Int) : super() {
    this.t = item
    this.position = position
  }

  /**
   * Only the two constructors set this, so it is either an e.e_2 or an ImageItem.
   */
  private val t: Any
  private val position: Int

  override fun onClick(view: View) {
    when (this.t) {
      // Speed list entry: applies the chosen value unless it is already selected, then closes the popup
      is e.e_2 -> {
        if (position != t.c) {
          // Stored values are divided by 100, so 150 becomes 1.5f.
          val value = t.b[position] / 100f
          e.b(t.`this$0`, value)
        }
        // Dismissed even when the already selected entry is tapped.
        t.`this$0`.a1.dismiss()
      }
      is ImageItem -> t.onImageClicked.invoke(position)
    }
  }

}
