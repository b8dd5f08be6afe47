package unnamed

import android.view.View

/**
 * A tap on a product image passes its position to the item's onImageClicked. (Its library role,
 * the player's playback-speed list entry, stands in MiscPieces.kt as ClickHandler2Pieces.)
 */
class ClickHandler2 : View.OnClickListener {

  constructor(item: ProductImageItem, position: Int) : super() {
    this.t = item
    this.position = position
  }

  private val t: ProductImageItem
  private val position: Int

  override fun onClick(view: View) {
    t.onImageClicked.invoke(position)
  }

}
