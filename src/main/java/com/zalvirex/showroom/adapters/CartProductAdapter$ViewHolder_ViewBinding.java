/*
 * Connects each view field of CartProductAdapter.ViewHolder to the matching view inside one cart
 * product row. The constructor resolves every id against the source view and assigns the results
 * to the holder, and unbind reverses this by nulling the same fields and then the target. All
 * lookups happen up front, so a row layout lacking any of these ids fails when the holder is built
 * rather than later, during binding.
 */
package com.zalvirex.showroom.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

import butterknife.internal.Utils;

public class CartProductAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled; it is set in the constructor and nulled by unbind, which relies on
     * it to detect a second unbind.
     */
    public CartProductAdapter.ViewHolder target;

    /**
     * Each findRequiredViewAsType call throws when the id is not found in source or the found view
     * is not of the requested class; the quoted field name goes into that error message.
     */
    @UiThread
    public CartProductAdapter$ViewHolder_ViewBinding(
            CartProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageContainer =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_sale_image_container, "field 'imageContainer'", RelativeLayout.class);
        // image is a HoloView, which CartProductAdapter passes to HoloKt.with to load the product
        // picture or the default drawable.
        target.image =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_sale_image, "field 'image'", HoloView.class);
        target.price =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_sale_price, "field 'price'", TextView.class);
        target.priceWithoutDiscount =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_price_without_discount, "field 'priceWithoutDiscount'", TextView.class);
        target.shopPrice =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_shop_price, "field 'shopPrice'", TextView.class);
        target.name =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_product_name, "field 'name'", TextView.class);
        target.size =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_size, "field 'size'", TextView.class);
        target.minus =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_minus, "field 'minus'", ImageButton.class);
        target.quantity =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_quantity, "field 'quantity'", TextView.class);
        target.plus =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_item_plus, "field 'plus'", ImageButton.class);
        target.productLayout =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_sale_layout, "field 'productLayout'", ConstraintLayout.class);
        target.undoButton =
                Utils
                        .findRequiredViewAsType(source, R.id.undo_button, "field 'undoButton'", Button.class);
        target.undoButtonLayout =
                Utils
                        .findRequiredViewAsType(source, R.id.undo_button_layout, "field 'undoButtonLayout'", RelativeLayout.class);
        // vouchers is a nested RecyclerView that CartProductAdapter fills with a
        // CartAdvantagesAdapter when the product has advantages.
        target.vouchers =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_product_vouchers, "field 'vouchers'", RecyclerView.class);
        target.soldOut =
                Utils
                        .findRequiredViewAsType(source, R.id.sold_out_label, "field 'soldOut'", TextView.class);
        target.favoriteLayout =
                Utils
                        .findRequiredViewAsType(source, R.id.favoriteLayout, "field 'favoriteLayout'", LinearLayout.class);
        // favorite is a CheckableLottieAnimationView; CartProductAdapter sets its progress and
        // checkable state, and RemoveAnimationListener detaches itself from it when its animation
        // ends.
        target.favorite =
                Utils
                        .findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", CheckableLottieAnimationView.class);
        target.favoriteLabel =
                Utils
                        .findRequiredViewAsType(source, R.id.favoriteLabel, "field 'favoriteLabel'", TextView.class);
        // Unlike the other lookups, findRequiredView does no type check, because removeButton is
        // declared as a plain View and only its click listener is used.
        target.removeButton =
                Utils
                        .findRequiredView(source, R.id.removeButton, "field 'removeButton'");
        target.cartDeliveryInfo =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_delivery_info, "field 'cartDeliveryInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartProductAdapter.ViewHolder target = this.target;
        // Throws on a second call, because the first call set target to null just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this binding object can never clear a holder
        // twice.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views; any later use of
        // them through this holder throws NullPointerException.
        target.imageContainer = null;
        target.image = null;
        target.price = null;
        target.priceWithoutDiscount = null;
        target.shopPrice = null;
        target.name = null;
        target.size = null;
        target.minus = null;
        target.quantity = null;
        target.plus = null;
        target.productLayout = null;
        target.undoButton = null;
        target.undoButtonLayout = null;
        target.vouchers = null;
        target.soldOut = null;
        target.favoriteLayout = null;
        target.favorite = null;
        target.favoriteLabel = null;
        target.removeButton = null;
        target.cartDeliveryInfo = null;
    }
}
