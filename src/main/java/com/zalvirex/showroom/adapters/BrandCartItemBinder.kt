/*
 * Binds one brand section of the cart: its name, an end-date label, optional info text, a nested
 * product list, the brand's promos and swipe handling on the products. A new products adapter is
 * built on each bind from the item's callbacks, and that same instance feeds both the list and the
 * swipe callback. The ItemTouchHelper is kept in the list's tag so that the next bind can detach
 * it.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import unnamed.BrandCartItem
import unnamed.CartSwipeCallback
import unnamed.ItemMpCartBrandBinding
import unnamed.pulsarManager

class BrandCartItemBinder(private val item: BrandCartItem) : (ItemMpCartBrandBinding) -> Unit {

    override fun invoke(binding: ItemMpCartBrandBinding) {
        binding.brandName.text = item.brand.name
        // The date label is shown when the end date is less than a full day away from now
        var endsToday = false
        if (item.brand.endDate != null) {
            try {
                val endDate =
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.getDefault()).parseDateTime(item.brand.endDate)
                val today = DateTime()
                // daysBetween counts whole days and truncates, so an end 23 hours ahead gives 0
                // and shows the label, while 25 hours ahead gives 1 and hides it.
                val difference = Days.daysBetween(today, endDate)
                endsToday = difference.days == 0
            } catch (ex: Exception) {
                pulsarManager.crash(ex)
            }
        }
        binding.dateLabel.visibility = if (endsToday) View.VISIBLE else View.GONE
        binding.infoText.visibility = if (item.brand.info.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.infoText.text = item.brand.info

        val cartProductAdapter =
            MPCartProductAdapter(
                item.fragment,
                item.brand.products,
                item.brand.id,
                item.moveToFavorites,
                item.deleteProduct,
                item.modifyProductQuantity,
                item.productClicked,
                item.deleteAdvantage
            )
        binding.productList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.productList.adapter = cartProductAdapter
        if (item.brand.promos.isNotEmpty()) {
            binding.brandAdvantages.adapter = CartAdvantageAdapter(item.brand.promos, item.deleteAdvantage) {}
        }
        binding.brandAdvantages.visibility = if (item.brand.promos.isNotEmpty()) View.VISIBLE else View.GONE

        val callback = CartSwipeCallback(cartProductAdapter)
        (binding.productList.tag as? ItemTouchHelper)?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.productList)
        binding.productList.tag = itemTouchHelper
    }
}
