/*
 * Shows the cart's products in a RecyclerView, binding each MPCartProductViewModel to a
 * CartProductBinding and sending every user action back through the constructor callbacks instead
 * of changing the list itself. Each holder owns one animator listener: when the favorite animation
 * ends, it moves the row's product to favorites and then deletes it from the cart. The shared
 * pendingRemovals map decides, on every bind, whether a row shows its content or its footer.
 * Recycling a holder clears its animation view. Each bind also reports the row to the pulsar
 * tracker under the list name "Panier".
 */
package com.zalvirex.showroom.adapters

import android.animation.Animator
import android.graphics.Paint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.clear
import unnamed.AdvantageViewModel2
import unnamed.CartAdvantageAdapter
import unnamed.CartProductBinding
import unnamed.MPCartProductViewModel
import unnamed.bind
import unnamed.getPulsar
import unnamed.getStringFromHolder
import unnamed.pulsarProduct

class MPCartProductAdapter(
    val fragment: Fragment,
    val products: List<MPCartProductViewModel>,
    private val customerId: Long?,
    private val moveToFavorites: (String, Long?) -> Unit,
    val deleteProduct: (MPCartProductViewModel, Boolean) -> Unit,
    private val modifyProductQuantity: (MPCartProductViewModel, value: Int) -> Unit,
    val productClicked: (MPCartProductViewModel, position: Int) -> Unit,
    private val onAdvantageDelete: (AdvantageViewModel2) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inner, so the holder and its listener can reach products, customerId and the adapter's
     * callbacks.
     */
    inner class ViewHolder(
        val binding: CartProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and added to animationView in bindValues when the product allows
         * favorites.
         */
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The product is looked up by the holder's current position when the animation ends,
            // not captured at bind time.
            override fun onAnimationEnd(animation: Animator) {
                // A null id skips the favorites move, but the delete below still runs.
                products[bindingAdapterPosition].id?.let {
                    moveToFavorites(it, customerId)
                }
                // Passes false, as the close icon does; only actionText passes true.
                deleteProduct(products[bindingAdapterPosition], false)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the adapter.
     */
    var handler = Handler()
    /**
     * Keys are view models, but bindValues matches them by id, so a new instance with the same id
     * still counts as pending.
     */
    var pendingRemovals = mutableMapOf<MPCartProductViewModel, Runnable>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CartProductBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = products.size

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindValues(products[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).binding.animationView.clear()
    }

    private fun ViewHolder.bindValues(productViewModel: MPCartProductViewModel) {
        binding.bind {
            viewModel = productViewModel
            // A product waiting for removal shows the undo layout instead of its content
            val view = pendingRemovals.any { productViewModel.id == it.key.id }
            // Group and footer always get opposite states, e.g. a pending product gets an
            // INVISIBLE group and a VISIBLE footer. INVISIBLE keeps the view's space in the
            // layout.
            group.visibility = if (view) View.INVISIBLE else View.VISIBLE
            footer.visibility = if (!view) View.INVISIBLE else View.VISIBLE
            // An empty media list gives null from getOrNull, and that null is passed to load. The
            // error drawable is set before the load.
            with(holoView, fragment).error(com.zalvirex.showroom.R.drawable.img_default)
                .load(productViewModel.highResMedias.getOrNull(INITIAL_VALUE)?.url)
            subtitleText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            badgeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            closeIcon.setOnClickListener {
                deleteProduct(productViewModel, false)
            }
            actionText.setOnClickListener {
                deleteProduct(productViewModel, true)
            }
            // Holders are reused, so the else branch clears listeners that an enabled product may
            // have set on the same views.
            if (!productViewModel.disabled) {
                // There is no lower bound here: a quantity of 1 asks for 0, and the callback
                // decides what that means.
                iconImage.setOnClickListener {
                    modifyProductQuantity(
                        productViewModel, productViewModel.quantity - 1
                    )
                }
                arrowImage.setOnClickListener {
                    modifyProductQuantity(
                        productViewModel, productViewModel.quantity + 1
                    )
                }
                // The position is read when the click happens, so it matches the row's place at
                // that moment.
                container.setOnClickListener {
                    productClicked(
                        productViewModel, bindingAdapterPosition
                    )
                }
                if (productViewModel.hasZoom) holoView.setOnClickListener { }
            } else {
                iconImage.setOnClickListener(null)
                arrowImage.setOnClickListener(null)
                container.setOnClickListener(null)
            }
            if (productViewModel.addFavorite) {
                flow.visibility = View.VISIBLE
                animationView.addAnimatorListener(listener)
                // When checked, the animation plays only if the first flag is true. When
                // unchecked, the progress jumps to the end (1f) or the start (0f) according to
                // that flag.
                animationView.onCheckedChanged = { view, it ->
                    if (it) {
                        if (view) animationView.playAnimation()
                    } else {
                        animationView.progress = if (view) 1f else 0f
                    }

                }
                // A product already in favorites gets a checked, non-checkable animation and a
                // label that does nothing. Otherwise, tapping the label plays the animation, and
                // the listener's onAnimationEnd then moves the product and deletes it.
                if (productViewModel.selected) {
                    labelText.text = getStringFromHolder(R.string.cart_already_in_favorites)
                    labelText.setOnClickListener(null)
                    animationView.setChecked(true)
                } else {
                    labelText.text = getStringFromHolder(R.string.cart_move_to_favorites)
                    labelText.setOnClickListener {
                        animationView.playAnimation()
                    }
                }
                animationView.checkable = !productViewModel.selected
            }
            else if (!productViewModel.addFavorite) {
                flow.visibility = View.GONE
            }
            // A new CartAdvantageAdapter is built on each bind, and an empty promos list hides the
            // list with GONE.
            itemsList.visibility = if (productViewModel.promos.isNotEmpty()) {
                itemsList.adapter = CartAdvantageAdapter(productViewModel.promos, onAdvantageDelete)
                View.VISIBLE
            } else {
                View.GONE
            }
            // Runs on every bind, so scrolling a row back into view reports it again.
            // selectedQuantity is sent as text, or as null.
            getPulsar()
                .viewItemList(
                    productViewModel.pulsarProduct(
                        binding.root.context, position = bindingAdapterPosition
                    ), productViewModel.selectedQuantity?.toString(), "Panier"
                )
        }
    }

    companion object {
        /**
         * Index of the media used as the row's thumbnail.
         */
        const val INITIAL_VALUE = 0
    }
}
