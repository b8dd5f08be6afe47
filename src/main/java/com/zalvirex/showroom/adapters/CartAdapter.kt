/*
 * Feeds the cart screen's RecyclerView from one mixed list, items, which holds sale groups, cart
 * options, an Oney entry, advantages and a buttons row. The runtime class of each element picks
 * its view type and its stable id. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it, giving each sale row a nested product list with its own
 * CartProductAdapter. A bind that carries a payload only refreshes matching products inside sale
 * rows. The buttons row sends promo codes to the cart through the hosting CartActivity and shows
 * either the result or the error on the code field.
 */
package com.zalvirex.showroom.adapters

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.textfield.TextInputLayout
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.models.CartOption
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.exposed.models.Oney
import com.cybevel.core.local.models.CartButtonsModel
import com.cybevel.holo2.exposed.HoloView
import com.cybevel.holo2.exposed.with
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import org.jdeferred.impl.DeferredObject
import unnamed.ActionClickListener2
import unnamed.ActionEditorListener
import unnamed.CartActionListener
import unnamed.CartOptionClickListener
import unnamed.CartRefreshListener
import unnamed.CartRequestFactory
import unnamed.CartRequestRunner
import unnamed.CartState
import unnamed.CartVpModel
import unnamed.ActionDoneCallback
import unnamed.ResultCallback
import unnamed.FailCallback
import butterknife.internal.Utils
import unnamed.getPulsar
import unnamed.addSingleLineFilter
import unnamed.addTextWatcher
import unnamed.DateUtils
import unnamed.ProductSwipeCallback
import unnamed.ProductItemDecoration
import unnamed.PromoButtonClickListener
import unnamed.PromoCodeAction
import unnamed.CartAdvantageModel

/**
 * cartState and listener are passed on to every nested CartProductAdapter, and listener also goes
 * to every view holder.
 */
class CartAdapter(var activity: FragmentActivity, var cartState: CartState, var listener: CartRefreshListener, var callbacks: CartActionListener) : RecyclerView.Adapter<CartAdapter.BaseViewHolder>() {

    /**
     * Order is display order. getItemCount treats null as empty, but getItemId, getItemViewType
     * and both onBindViewHolder overloads read it with !!, so it must be set before any row is
     * bound.
     */
    var items: ArrayList<Any>? = null

    //region life
    init {
        // With stable ids, RecyclerView can keep each row's holder and animations tied to
        // getItemId across dataset changes.
        this.setHasStableIds(true)
    }
    //endregion

    override fun getItemCount(): Int = items?.let { if (it.isNotEmpty()) it.size else 0 } ?: 0

    /**
     * Hashes the element's id together with a type tag equal to its view-type constant, so ids of
     * different kinds stay apart. For example, a CartVpModel with id 7 and tag 1 gives
     * Arrays.hashCode = 31 * (31 * 1 + 7) + 1 = 1179. Oney and CartButtonsModel hash a fixed
     * constant instead, so each gets one id. A CartOption with a null id hashes 0.
     */
    override fun getItemId(position: Int): Long {
        val items = items!!
        if (position < items.size) {
            when (val item = items[position]) {
                is CartVpModel -> {
                    return Arrays.hashCode(longArrayOf(item.id, 1)).toLong()
                }
                is CartOption -> {
                    return Arrays.hashCode(longArrayOf(item.id?.toLong() ?: 0L, 2)).toLong()
                }
                is Oney -> {
                    return Arrays.hashCode(longArrayOf(16661584, 5)).toLong()
                }
                is CartAdvantageModel -> {
                    return Arrays.hashCode(longArrayOf(item.id, 3)).toLong()
                }
                is CartButtonsModel -> {
                    return Arrays.hashCode(longArrayOf(16661585, 4)).toLong()
                }
            }
        }
        // Positions past the end of the list and unmatched types fall back to the position itself.
        return position.toLong()
    }

    /**
     * Checks the types in the same order as getItemId. Anything unmatched, or past the end of the
     * list, is drawn as the buttons row.
     */
    override fun getItemViewType(position: Int): Int {
        val items = items!!
        if (position < items.size) {
            (items[position] as? CartVpModel)?.let { return ITEM }
            (items[position] as? CartOption)?.let { return OPTION }
            (items[position] as? Oney)?.let { return ONEY }
            (items[position] as? CartAdvantageModel)?.let { return ADVANTAGE }
            (items[position] as? CartButtonsModel)?.let { return BUTTONS }
        }
        return BUTTONS
    }

    /**
     * Full bind. Each branch casts the element at position to the type that getItemViewType chose
     * for this holder, so items must not change between those two calls without a notify.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val list = items!!

        when (holder) {
            is ItemViewHolder -> {
                val sale = list[position] as CartVpModel?
                if (sale != null) {
                    // Set infos
                    holder.name.text = sale.name
                    val endDate = sale.endDate

                    // daysLeft must be exactly 0 for the label to show. For example, 0 passes both
                    // tests, while 1 fails the first and -1 fails the second, which hides the
                    // label.
                    if (holder.endLabel != null && endDate != null && DateUtils.daysLeft(endDate) < 1L && DateUtils.daysLeft(sale.endDate) >= 0L) {
                        holder.endLabel.visibility = View.VISIBLE
                        holder.endLabel.setTextColor(activity.resources.getColor(R.color.omegaTextStressDefault))
                    } else {
                        holder.endLabel.visibility = View.GONE
                    }

                    // The logo is loaded even when it is null; only the visibility depends on its
                    // presence.
                    holder.icon.visibility = if (sale.deliveryOption?.logo != null) View.VISIBLE else View.GONE
                    holder.icon.with(activity).load(sale.deliveryOption?.logo)

                    // Get products
                    val products = sale.products
                    if (products != null && products.isNotEmpty()) {
                        val manager = LinearLayoutManager(activity)
                        manager.orientation = RecyclerView.VERTICAL
                        holder.products.setHasFixedSize(true)
                        holder.products.layoutManager = manager
                        // A new CartProductAdapter is made on every full bind, so the nested list
                        // always reflects the current sale. hasPendingChange is set before the
                        // adapter is attached.
                        val adapter = CartProductAdapter(activity, sale, cartState, listener)
                        adapter.hasPendingChange = true
                        holder.products.adapter = adapter
                        val productsView = holder.products
                        // Holders are recycled, so this guard attaches the swipe helper and the
                        // decoration only once per nested RecyclerView. Without it, each rebind
                        // would stack another of each.
                        if (productsView.itemDecorationCount == 0) {
                            ItemTouchHelper(ProductSwipeCallback(this, 0, 4, productsView)).attachToRecyclerView(productsView)
                            holder.products.addItemDecoration(ProductItemDecoration(this))
                        }
                    }

                    holder.info.visibility = if (sale.info != null) View.VISIBLE else View.GONE
                    sale.info?.let { holder.info.text = it }
                    // The voucher list shows only when advantages is non-null and non-empty. Its
                    // adapter is replaced only in that case.
                    holder.vouchers.visibility = if (sale.advantages == null || sale.advantages!!.isEmpty()) View.GONE else View.VISIBLE

                    sale.advantages?.let {
                        if (it.isNotEmpty()) {
                            val adapter = CartAdvantagesAdapter(activity, sale.advantages!!)
                            holder.vouchers.layoutManager = LinearLayoutManager(activity)
                            holder.vouchers.adapter = adapter
                        }
                    }
                }
            }
            is OptionViewHolder -> {
                val cartOption = list[position] as CartOption?
                if (cartOption != null) {
                    // A null active state counts as unchecked.
                    val active = if (cartOption.active != null) cartOption.active!! else false
                    holder.checkBox.isChecked = active
                    // The codes 0 here and 1 on the conditions link let CartOptionClickListener
                    // tell the two clicks on the same option apart.
                    holder.checkBox.setOnClickListener(CartOptionClickListener(holder, cartOption, 0))
                    holder.text.visibility = if (cartOption.linkConditions != null) View.VISIBLE else View.GONE

                    if (cartOption.linkConditions != null) {
                        val string = SpannableString(cartOption.linkConditions)
                        // The span runs from 0 to the full length, so the whole conditions text is
                        // underlined.
                        string.setSpan(UnderlineSpan(), 0, string.length, 0)
                        holder.text.text = string
                        holder.text.setOnClickListener(CartOptionClickListener(holder, cartOption, 1))
                    }
                    val picto = holder.image
                    // A missing media passes null to load.
                    val tag = if (cartOption.media != null) cartOption.media!!.url else null
                    picto.with(activity).load(tag)
                }
            }
            is OneyViewHolder -> {
                val oney = list[position] as Oney?
                if (oney != null) {
                    holder.picto.with(activity).load(oney.media?.url)
                    holder.picto.setOnClickListener(ActionClickListener2(this, oney))
                }
            }
            is ButtonViewHolder -> {
                // The vouchers button appears only when the cart state reports promotions; the
                // other controls in this row are wired once, in the holder's init.
                holder.myVouchersButton.visibility = if (cartState.hasPromotions) View.VISIBLE else View.GONE
            }
            is AdvantagesViewHolder -> {
                // This cast is non-null, unlike the other branches, so an advantage element must
                // never be null.
                val advantage = list[position] as CartAdvantageModel
                holder.mName.text = advantage.description
                holder.mDelete.setOnClickListener(ActionClickListener2(this, advantage))
            }
        }
    }

    /**
     * Any view type other than the five constants also gets the buttons layout, matching the
     * fallback in getItemViewType.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder =
            when (viewType) {
                ITEM -> {
                    ItemViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_cart_sale, group, false), listener)
                }
                OPTION -> {
                    OptionViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_cart_option, group, false), listener)
                }
                ONEY -> {
                    OneyViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_oney, group, false), listener)
                }
                ADVANTAGE -> {
                    AdvantagesViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_cart_advantage, group, false), listener)
                }
                BUTTONS -> {
                    ButtonViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_cart_buttons, group, false), listener)
                }
                else -> {
                    ButtonViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_cart_buttons, group, false), listener)
                }
            }
        return holder
    }

    /**
     * An empty payload list falls back to the full bind. Holders other than ItemViewHolder ignore
     * payloads entirely.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        when (viewHolder) {
            else -> {
                if (payloads.isEmpty()) {
                    this.onBindViewHolder(viewHolder, position)
                } else if (viewHolder is ItemViewHolder) {
                    val holder = viewHolder
                    // Only the first payload is read. It must be a list whose every element is a
                    // ProductViewModel, because each element is cast.
                    if (holder.products.adapter != null && holder.products.adapter is CartProductAdapter && payloads[0] is List<*>) {
                        val models = payloads[0] as List<*>
                        val adapter = holder.products.adapter as CartProductAdapter
                        var index = 0
                        // index follows the product's position in the nested adapter. For example,
                        // with product ids 10, 20 and 30 and one model whose id is "20", only
                        // notifyItemChanged(1, models) is sent. Ids are compared as strings.
                        for (product in adapter.products) {
                            for (j in 0 until models.size) {
                                val model = models[j] as ProductViewModel
                                if (product.id.toString() == model.id) {
                                    adapter.notifyItemChanged(index, models)
                                    break
                                }
                            }
                            ++index
                        }
                    }
                }
                return
            }
        }
    }

    //region View holder
    class ItemViewHolder(view: View, listener: CartRefreshListener) : BaseViewHolder(view, listener) {
        /**
         * ButterKnife fills every lateinit field in this class and in the holders below from
         * BaseViewHolder's init, before any subclass init block runs.
         */
        @BindView(R.id.cart_sale_end_date)
        lateinit var endLabel: TextView

        @BindView(R.id.cart_sale_icon)
        lateinit var icon: HoloView

        @BindView(R.id.cart_sale_info)
        lateinit var info: TextView

        @BindView(R.id.cart_sale_name)
        lateinit var name: TextView

        @BindView(R.id.cart_sale_product)
        lateinit var products: RecyclerView

        @BindView(R.id.cart_sale_voucher_list)
        lateinit var vouchers: RecyclerView
    }

    class OptionViewHolder(view: View, listener: CartRefreshListener) : BaseViewHolder(view, listener) {
        @BindView(R.id.cart_option_checkbox)
        lateinit var checkBox: CheckBox

        @BindView(R.id.cart_option_image)
        lateinit var image: HoloView

        @BindView(R.id.cart_option_text)
        lateinit var text: TextView
    }

    class OneyViewHolder(view: View, listener: CartRefreshListener) : BaseViewHolder(view, listener) {
        @BindView(R.id.oneyPicto)
        lateinit var picto: HoloView
    }

    class ButtonViewHolder(view: View, listener: CartRefreshListener) : BaseViewHolder(view, listener) {

        @BindView(R.id.myVouchersButton)
        lateinit var myVouchersButton: Button

        @BindView(R.id.promoCode)
        lateinit var promoCode: EditText

        @BindView(R.id.promoCodeLayout)
        lateinit var promoCodeLayout: TextInputLayout

        @BindView(R.id.promoCodeValidate)
        lateinit var promoCodeValidate: Button

        /**
         * The bound views are already set here, because BaseViewHolder's init ran first.
         */
        init {
            this.promoCode.addSingleLineFilter()
            this.promoCode.addTextWatcher(PromoCodeAction(this, DEFAULT_TYPE))
            // Setting the text back onto itself makes the watcher that was just added run once
            // with the field's current content.
            this.promoCode.setText(this.promoCode.text)

            // DEFAULT_TYPE, 1 and 2 let PromoButtonClickListener tell the end icon, the vouchers
            // button and the validate button apart.
            this.promoCodeLayout.setEndIconOnClickListener(PromoButtonClickListener(this, DEFAULT_TYPE))

            this.myVouchersButton.setOnClickListener(PromoButtonClickListener(this, 1))

            // Editor actions go through PromoCodeAction with code 1, while typing uses
            // DEFAULT_TYPE.
            this.promoCode.setOnEditorActionListener(ActionEditorListener(PromoCodeAction(this, 1), true))

            this.promoCodeValidate.setOnClickListener(PromoButtonClickListener(this, 2))
        }

        /**
         * Sends the typed code to the cart as one item. Success goes to ActionDoneCallback, and
         * failure shows its text as the field's error. An empty field does nothing.
         */
        fun addAdvantage() {
            val promoCode = this.promoCode.text.toString()
            if (listener != null && promoCode.isNotEmpty()) {

                // Clears any earlier error before a new attempt, so an old message does not stay
                // while this request runs.
                promoCodeLayout.isErrorEnabled = false

                // listener must be a CartActivity here, or this cast throws.
                val cartActivity = listener as CartActivity

                getPulsar().log("CartActivity - onAddAdvantage $promoCode")
                cartActivity.hideKeyboard()
                val deferred = DeferredObject<Any?, Any?, Any?>()
                // The request carries a single entry: the code, quantity 1 and type 4.
                val map = HashMap<String, Any>()
                map["code"] = promoCode
                map["quantity"] = 1
                map["type"] = 4
                val list = ArrayList<Map<String, Any>>()
                list.add(map)
                cartActivity.mProgressBar.show()
                // The request's outcome is forwarded into deferred: done goes through
                // ResultCallback and fail rejects with the same error. The shared always callback
                // from BaseActivity is attached to the run result.
                CartRequestRunner.run(cartActivity, 9, CartRequestFactory.addItems(cartActivity, list, CartRepository.CartOrigin.CART.value).done(ResultCallback(cartActivity, deferred)::onDone).fail { error ->
                    deferred.reject(error)
                })
                    .always(BaseActivity.createGenericAlwaysCallback(cartActivity))
                // A null error sets a null error text on the layout.
                deferred.promise().fail { error -> promoCodeLayout.error = error?.toString() }.done(ActionDoneCallback(this@ButtonViewHolder))
            }
        }

        companion object {
            /**
             * Value 0, used for the text watcher and the end icon.
             */
            val DEFAULT_TYPE = 0
        }
    }

    class AdvantagesViewHolder(view: View, listener: CartRefreshListener) : BaseViewHolder(view, listener) {
        @BindView(R.id.cart_item_delete)
        lateinit var mDelete: ImageView

        @BindView(R.id.cart_item_name)
        lateinit var mName: TextView
    }

    /**
     * Binding in init means every subclass receives its views before its own init runs.
     */
    open class BaseViewHolder(view: View, val listener: CartRefreshListener) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Looks up each view by id and assigns it to the matching field of the target. unbind only
     * drops the target reference and leaves the assigned views in place.
     */
    class AdvantagesViewHolder_ViewBinding @UiThread constructor(target: AdvantagesViewHolder, view: View) : Unbinder {
        var target: AdvantagesViewHolder? = target

        init {
            target.mDelete = Utils.findOptionalViewAsType(view, R.id.cart_item_delete, "field 'mDelete'", ImageView::class.java)
            target.mName = Utils.findOptionalViewAsType(view, R.id.cart_item_name, "field 'mName'", TextView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

    class ButtonViewHolder_ViewBinding @UiThread constructor(target: ButtonViewHolder, view: View) : Unbinder {
        var target: ButtonViewHolder? = target

        init {
            target.myVouchersButton = Utils.findOptionalViewAsType(view, R.id.myVouchersButton, "field 'myVouchersButton'", Button::class.java)
            target.promoCodeLayout = Utils.findOptionalViewAsType(view, R.id.promoCodeLayout, "field 'promoCodeLayout'", TextInputLayout::class.java)
            target.promoCode = Utils.findOptionalViewAsType(view, R.id.promoCode, "field 'promoCode'", EditText::class.java)
            target.promoCodeValidate = Utils.findOptionalViewAsType(view, R.id.promoCodeValidate, "field 'promoCodeValidate'", Button::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

    class ItemViewHolder_ViewBinding @UiThread constructor(target: ItemViewHolder, view: View) : Unbinder {
        var target: ItemViewHolder? = target

        init {
            target.icon = Utils.findOptionalViewAsType(view, R.id.cart_sale_icon, "field 'icon'", HoloView::class.java)
            target.name = Utils.findOptionalViewAsType(view, R.id.cart_sale_name, "field 'name'", TextView::class.java)
            target.endLabel = Utils.findOptionalViewAsType(view, R.id.cart_sale_end_date, "field 'endLabel'", TextView::class.java)
            target.products = Utils.findOptionalViewAsType(view, R.id.cart_sale_product, "field 'products'", RecyclerView::class.java)
            target.info = Utils.findOptionalViewAsType(view, R.id.cart_sale_info, "field 'info'", TextView::class.java)
            target.vouchers = Utils.findOptionalViewAsType(view, R.id.cart_sale_voucher_list, "field 'vouchers'", RecyclerView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

    class OneyViewHolder_ViewBinding @UiThread constructor(target: OneyViewHolder, view: View) : Unbinder {
        var target: OneyViewHolder? = target

        init {
            target.picto = Utils.findOptionalViewAsType(view, R.id.oneyPicto, "field 'picto'", HoloView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

    class OptionViewHolder_ViewBinding @UiThread constructor(target: OptionViewHolder, view: View) : Unbinder {
        var target: OptionViewHolder? = target

        init {
            target.checkBox = Utils.findOptionalViewAsType(view, R.id.cart_option_checkbox, "field 'checkBox'", CheckBox::class.java)
            target.image = Utils.findOptionalViewAsType(view, R.id.cart_option_image, "field 'image'", HoloView::class.java)
            target.text = Utils.findOptionalViewAsType(view, R.id.cart_option_text, "field 'text'", TextView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

    //endregion View holder
    //region Constants
    companion object {
        /**
         * These values also serve as the type tags hashed in getItemId, so changing one changes
         * the stable ids of that row type.
         */
        private val ITEM = 1
        private val ONEY = 5
        private val OPTION = 2
        private val ADVANTAGE = 3
        private val BUTTONS = 4
    }
    //endregion Constants
}
