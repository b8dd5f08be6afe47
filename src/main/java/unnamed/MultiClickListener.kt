/*
 * One click listener class serves five list screens. Each public constructor stores a type tag and
 * its four arguments in untyped slots, and onClick casts them back by tag. Type 0 opens a home
 * sale slot, 1 toggles a relay map row, 2 handles a notification opt-in switch, 3 opens a
 * notification message, and 4 tracks and opens a recommended product. The primary constructor is
 * private, so each tag always comes with the argument types its branch casts to.
 */
package unnamed

import android.view.View
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.adapters.NotificationItemsAdapter
import com.zalvirex.showroom.adapters.RecoProductItem
import com.zalvirex.showroom.adapters.RelayMapAdapter
import com.zalvirex.showroom.adapters.NotificationsCenterAdapter
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex

/**
 * first to fourth hold the public constructor's arguments in order; what they mean depends on
 * type.
 */
class MultiClickListener private constructor(val type: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : View.OnClickListener {

    constructor(adapter: HomeAdapter, item: HomeSaleItem, slot: SlotBase?, binding: ProductCardBinding) : this(0, adapter, item, slot, binding)

    constructor(binding: MapRelayBinding, holder: RelayMapAdapter.RelayViewHolder, adapter: RelayMapAdapter, deliveryOption: DeliveryOptionViewModel) : this(1, binding, holder, adapter, deliveryOption)

    constructor(binding: NotificationItemBinding, viewModel: NotificationViewModel, adapter: NotificationItemsAdapter, holder: NotificationItemsAdapter.ViewHolder) : this(2, binding, viewModel, adapter, holder)

    constructor(onMessageClicked: (NotificationMessage) -> Unit, message: NotificationMessage, adapter: NotificationsCenterAdapter, holder: NotificationsCenterAdapter.MessageViewHolder) : this(3, onMessageClicked, message, adapter, holder)

    constructor(binding: MerchantProductItemBinding, route: String, item: RecoProductItem, holder: BindingViewHolder<*>) : this(4, binding, route, item, holder)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as HomeAdapter
                val item = second as HomeSaleItem
                val slot = third as SlotBase?
                val binding = fourth as ProductCardBinding
                // The holo view is passed only when the slot has a podium; otherwise null is
                // passed.
                adapter.onSlotClicked(item.slot, slot, if (!item.slot.noPodium) binding.actionBlock.holoView else null)
            }
            1 -> {
                val binding = first as MapRelayBinding
                val holder = second as RelayMapAdapter.RelayViewHolder
                val adapter = third as RelayMapAdapter
                val deliveryOption = fourth as DeliveryOptionViewModel
                // A visible header is hidden, and the holder then updates its icon and visibility.
                // A gone header asks the adapter for more relay info instead. INVISIBLE matches
                // neither branch, so nothing happens.
                when (binding.headerLayout.root.visibility) {
                    View.VISIBLE -> {
                        binding.headerLayout.root.visibility = View.GONE
                        holder.updateExpandIcon()
                        holder.applyVisibility()
                    }
                    View.GONE -> {
                        adapter.relayMoreInfo(deliveryOption)
                    }
                }
            }
            2 -> {
                val binding = first as NotificationItemBinding
                val viewModel = second as NotificationViewModel
                val adapter = third as NotificationItemsAdapter
                val holder = fourth as NotificationItemsAdapter.ViewHolder
                // The switch has already toggled when the click arrives, so isChecked is the new
                // choice, sent as on or off.
                pulsarManager.tag("OPTIN_CRM_SWITCHED", mapOf("choice" to (if (binding.optinSwitch.isChecked) "on" else "off")))
                val item = viewModel.notificationItem.copy(optin = binding.optinSwitch.isChecked)
                val notificationSectionViewModel = adapter.notificationSectionViewModel
                val list = notificationSectionViewModel.items
                // The row's entry in the section list is replaced with a copy carrying the new
                // optin. The viewModel object still holds the old item, but its subitems are
                // edited in place below.
                list.set(holder.bindingAdapterPosition, NotificationViewModel(item))
                adapter.onNotificationSettingChanged(viewModel.typeOptin, binding.optinSwitch.isChecked)
                // Switching on enables only the first sub-item, if there is one. Switching off
                // disables every sub-item. Each change is reported to the adapter with that
                // sub-item's typeOptin.
                if (binding.optinSwitch.isChecked) {
                    val subNotificationSwitch = viewModel.subitems.getOrNull(0)
                    val subItem = subNotificationSwitch?.notificationSubItem
                    if (subItem != null) {
                        val newSubItem =subItem.copy(optin = true)
                        viewModel.subitems[0] = NotificationSubItemState(newSubItem)
                        adapter.onNotificationSettingChanged(viewModel.subitems[0].typeOptin, newSubItem.optin?:false)
                    }} else {
                    viewModel.subitems.forEachIndexed { index, _ ->
                        val subItem = viewModel.subitems[index].notificationSubItem

                        val newSubItem =subItem.copy(optin = false)
                        viewModel.subitems[index] = NotificationSubItemState(newSubItem)
                        adapter.onNotificationSettingChanged(viewModel.subitems[index].typeOptin, newSubItem.optin?:false)
                    } }

                // Redraws the nested sub-item list so the changed switches show their new state.
                binding.subItemsList.adapter?.notifyDataSetChanged()
            }
            3 -> {
                val onMessageClicked = first as (data: NotificationMessage) -> Unit
                val message = second as NotificationMessage
                val adapter = third as NotificationsCenterAdapter
                val holder = fourth as NotificationsCenterAdapter.MessageViewHolder
                onMessageClicked(message)
                // The row is redrawn at the holder's current position after the callback runs.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            else -> {
                val binding = first as MerchantProductItemBinding
                val route = second as String
                val item = third as RecoProductItem
                val holder = fourth as BindingViewHolder<*>

                // The analytics click hit is sent only when a tracker exists. Its product position
                // is the holder's adapter position.
                SDKTracker.getTracker()?.also {
                    val product = SDKTracker.getProductBuilder(item.product.product)
                            .setId(item.product.id)
                            .setName(item.product.name)
                            .setCategory(item.product.getAnalyticValue("catlabel"))
                            .setBrand(item.recommendations.saleName)
                            .setPrice(item.product.price)
                            .setPosition(holder.bindingAdapterPosition)
                    val action = ProductAction(ProductAction.ACTION_CLICK).apply { setProductActionList("Push produit (Fiche produit)") }
                    it.send(SDKTracker.getScreenBuilderFromProduct(item.product.product)
                            .addProduct(product).setProductAction(action).build())
                }

                // The item-selection event is skipped when the view has no context.
                binding.root.context?.let { context ->
                    pulsarManager.selectItem(item.product.toPulsarProduct(context, position = holder.bindingAdapterPosition),
                            item.product.saleId?.toString(), "Push produit (Fiche produit)")
                }

                // Navigation runs whether or not a tracker was present.
                Vortex.get(route).from(binding.root.context).done(VxTransactionHandler).fail(FailCallback(binding.root.context))
            }
        }
    }
}
