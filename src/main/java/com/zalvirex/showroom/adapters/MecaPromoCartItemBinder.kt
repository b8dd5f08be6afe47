/*
 * Binds a promo cart item to a banner view. The label is rendered from HTML, and the background
 * and icon tint are parsed from optional color strings. An optional link becomes the banner's
 * click action. An optional condition shows the info icon and opens the condition route when the
 * icon is tapped. When there is no link, the click listener is set to null, so a reused banner
 * never keeps an earlier item's action.
 */
package com.zalvirex.showroom.adapters

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex
import unnamed.BindingHelper
import unnamed.ItemBannerBinding
import unnamed.ClickActionListener
import unnamed.MecaPromoCartItem
import unnamed.ToastHelper
import unnamed.VxTransactionHandler
import unnamed.fromHtml2

class MecaPromoCartItemBinder(private val item: MecaPromoCartItem) : (ItemBannerBinding) -> Unit {
    override fun invoke(binding: ItemBannerBinding) {
        val mecaPromoCartData = item.waps
        binding.banner.setText(mecaPromoCartData.label.fromHtml2())

        // Falls back to the default promo background when the color is missing or unparsable
        mecaPromoCartData.backgroundColor
            ?.let { BindingHelper.parseColor(it) }
            ?.let {
                binding.banner.setBackgroundColor(it)
            } ?: binding.banner.setBackground(R.color.omegaAssetsMecapromoBackground)

        // The icon tint falls back to white when pictoColor is null or BindingHelper.parseColor
        // returns null.
        val tintColorInt = mecaPromoCartData.pictoColor?.let { BindingHelper.parseColor(it) } ?: Color.WHITE
        binding.banner.setIconTint(tintColorInt)

        mecaPromoCartData.link?.let {
            binding.banner.setOnClickListener(ClickActionListener(it, binding))
        } ?: binding.banner.setOnClickListener(null)

        // Visibility follows the condition alone. GONE means the hidden info icon takes no layout
        // space.
        val visibility = if (mecaPromoCartData.condition == null) View.GONE else View.VISIBLE
        binding.banner.setInfoVisibility(visibility)

        mecaPromoCartData.condition?.let { condition ->
            binding.banner.setOnIconClick {
                // Resolves the route from a string resource, passes the condition text as an extra
                // and starts from the view's context. The returned promise goes to ToastHelper so
                // a failed transaction can be shown.
                val promise = Vortex.get(binding.root.context.getString(R.string.ROUTE_SRP_BANNER_CONDITION))
                    .setExtras(null, bundleOf("com.zalvirex.showroom.EXTRA_BANNER_CONDITION" to condition))
                    .from(binding.root.context)
                    .done(VxTransactionHandler)
                ToastHelper.showOnFailure(binding.root.context, promise)
            }
        }
    }
}
