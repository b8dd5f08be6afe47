/*
 * Shows favorite sales in a RecyclerView: sales without a valid end come first, then one banner
 * row, then sales with a valid end. The constructor builds this order once as a mixed list of
 * SaleModel objects and a string marker. getItemViewType maps each entry to one of two view types,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Sale rows
 * report deletion through onDelete, and the notification button's listener is given onSubscribe.
 * SaleViewHolder.applyState styles that button from the sale's notification flag.
 */
package com.zalvirex.showroom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import unnamed.ClickHandler
import unnamed.ItemSaleFavoriteBannerBinding
import unnamed.ItemSaleFavoriteBinding
import unnamed.MultiClickListener2
import unnamed.SaleModel
import unnamed.SaleUrlClickListener
import unnamed.bind

class SaleFavoritesAdapter(
    private val fragment: Fragment,
    sales: List<SaleModel>,
    private val onDelete: (SaleModel) -> Unit,
    private val onSubscribe: (SaleModel, Boolean) -> Unit
) : RecyclerView.Adapter<SaleFavoritesAdapter.ViewHolder>() {

    // Sales with a valid end are listed after a banner entry.
    private val items = mutableListOf<Any>().apply {
        addAll(sales.filter { !it.hasValidEnd })
        // After the first addAll, size counts only the sales without a valid end, so the banner is
        // added only when at least one sale has a valid end. For example, with 5 sales of which 3
        // lack a valid end, 3 < 5 gives 3 rows, the banner, then 2 rows. With 3 of 3 there is no
        // banner.
        if (sales.size > size) {
            add(BANNER_TYPE)
            addAll(sales.filter { it.hasValidEnd })
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any String entry counts as the banner, and the only string ever added is BANNER_TYPE.
        return when (items[position]) {
            is String -> TYPE_BANNER
            else -> TYPE_SALE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SaleViewHolder -> {
                val item = items[position]
                // The type check also smart-casts the entry, so a sale holder bound at a banner
                // position is left untouched.
                if (item is SaleModel) {
                    holder.binding.bind {
                        // The image URL comes from the first home entry, and it is null when home
                        // is null or empty.
                        image.with(fragment).load(item.sale.home?.firstOrNull()?.url)
                        saleName.text = item.name
                        endDate.text = item.formatEnd(root.context.getString(R.string.format_date))
                        deleteButton.setOnClickListener {
                            onDelete(item)
                        }
                        // Called on every bind because holders are recycled and may still show the
                        // previous sale's notification style.
                        holder.applyState(root.context, item.sale.notification)
                        notificationButton.setOnClickListener(
                            MultiClickListener2(item, holder, onSubscribe)
                        )
                        // Sales with a valid end show the ended label. The go-to-sale button is
                        // hidden but keeps its space, and the notification button appears only
                        // when brandid is nonzero.
                        if (item.hasValidEnd) {
                            endedLabel.visibility = View.VISIBLE
                            goToSaleButton.visibility = View.INVISIBLE
                            if (item.sale.brandid != 0L) {
                                notificationButton.visibility = View.VISIBLE
                            } else {
                                notificationButton.visibility = View.INVISIBLE
                            }
                        } else {
                            endedLabel.visibility = View.INVISIBLE
                            notificationButton.visibility = View.INVISIBLE
                            goToSaleButton.visibility = View.VISIBLE

                            // For sales without a valid end, hasValidBegin decides between a
                            // clickable row and a disabled "coming soon" state.
                            if (item.hasValidBegin) {
                                goToSaleButton.isEnabled = true
                                image.isEnabled = true
                                goToSaleButton.setText(R.string.sale_favorites_go_to_sale)
                                // The button and the image get the same listener type, with 0
                                // passed for the button and 1 for the image.
                                goToSaleButton.setOnClickListener(SaleUrlClickListener(item, this, 0))
                                image.setOnClickListener(SaleUrlClickListener(item, this, 1))
                            } else {
                                // Disabling both the button and the image leaves no way to open a
                                // sale that has not begun.
                                goToSaleButton.isEnabled = false
                                image.isEnabled = false
                                goToSaleButton.setText(R.string.sale_favorite_coming_soon)
                                goToSaleButton.setBackgroundResource(R.color.omegaButtonDisabledBackground)
                                goToSaleButton.setTextColor(
                                    ContextCompat.getColor(root.context, R.color.omegaTextPrimaryBlack)
                                )
                            }
                        }
                    }
                }
            }
            is SaleBannerViewHolder -> {
                holder.binding.bind {
                    bannerButton.setOnClickListener(
                        ClickHandler(this)
                    )
                }
            }
        }
    }

    /**
     * Any view type other than TYPE_BANNER yields a sale row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val binding = ItemSaleFavoriteBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                SaleBannerViewHolder(binding)
            }
            else -> {
                val binding = ItemSaleFavoriteBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                SaleViewHolder(binding)
            }
        }
    }

    /**
     * Being sealed, the when in onBindViewHolder covers every holder kind through its two
     * branches.
     */
    sealed class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    inner class SaleViewHolder(val binding: ItemSaleFavoriteBinding): ViewHolder(binding.root) {
        /**
         * When enabled is true, the button gets the bordered style with a check icon. When it is
         * false, it gets the primary-button colors. The icon is tinted in both cases with SRC_IN,
         * so only its shape is kept and its color comes from the chosen color resource.
         */
        fun applyState(
            context: Context,
            enabled: Boolean
        ) {
            binding.apply {
                if (enabled) {
                    notificationButton.setBackgroundResource(R.drawable.border_greydark)
                    notificationIcon.setImageResource(R.drawable.ic_pictos_valider)
                    notificationIcon.setColorFilter(ContextCompat.getColor(context, R.color.omegaPictoDefaultBlack),
                        android.graphics.PorterDuff.Mode.SRC_IN)
                    notificationText.setText(R.string.sale_favorites_enabled_notification)
                    notificationText.setTextColor(ContextCompat.getColor(context, R.color.omegaTextPrimaryBlack))
                } else {
                    notificationButton.setBackgroundResource(R.color.omegaButtonPrimaryBackground)
                    notificationIcon.setImageResource(R.drawable.ic_icon_reveil)
                    notificationIcon.setColorFilter(ContextCompat.getColor(
                        context, R.color.omegaButtonPrimaryText),
                        android.graphics.PorterDuff.Mode.SRC_IN)
                    notificationText.setText(R.string.sale_favorites_notification)
                    notificationText.setTextColor(ContextCompat.getColor(context, R.color.omegaButtonPrimaryText))
                }
            }
        }
    }

    inner class SaleBannerViewHolder(val binding: ItemSaleFavoriteBannerBinding): ViewHolder(binding.root)

    companion object {
        /**
         * BANNER_TYPE is the marker stored in items, while TYPE_BANNER and TYPE_SALE are the view
         * type ids given to RecyclerView.
         */
        private const val BANNER_TYPE = "banner"
        private const val TYPE_BANNER = 1
        private const val TYPE_SALE = 2
    }
}
