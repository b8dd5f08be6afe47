/*
 * An error callback that ignores the throwable and hides picto1 on its product card.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import unnamed.ProductCardBinding

class HomeSaleItemPicto1Hider(private val binding: ProductCardBinding) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    binding.picto1.visibility = View.GONE
  }
}
