/*
 * Animator listener that issues a cart update to remove one product when the animation it is
 * attached to ends. It builds a one-entry update list with the product id, size id and quantity,
 * shows the activity's progress bar, and runs CartRequestFactory.updateCart through
 * CartRequestRunner with success, failure and always callbacks. It then detaches itself from the
 * holder's favorite animation view.
 */
package com.zalvirex.showroom.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zalvirex.showroom.activity.BaseActivity;
import com.zalvirex.showroom.activity.CartActivity;
import com.cybevel.core.api.models.CartVP;
import com.cybevel.core.api.repositories.CartRepository;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CartCallback;
import unnamed.CartProductViewModel;
import unnamed.CartRequestFactory;
import unnamed.FailCallback;
import unnamed.CartRequestRunner;

public class RemoveAnimationListener extends AnimatorListenerAdapter {

    public final CartProductAdapter adapter;
    public final CartProductViewModel product;
    public final CartProductAdapter.ViewHolder viewHolder;

    public RemoveAnimationListener(CartProductAdapter adapter, CartProductViewModel product, CartProductAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.product = product;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CartActivity activity = (CartActivity) adapter.cartView;
        CartVP cartVP = adapter.cartData.getCartVP();
        // Sends the negative quantity so the product leaves the cart
        HashMap map = new HashMap<>();
        map.put("prod_id", product.getId());
        // A null size id is sent as 0L.
        map.put("sized_id", product.getProduct().getSizes().getId() != null ? product.getProduct().getSizes().getId().longValue() : 0L);
        // Example: a quantity of 2 is sent as -2, and a null quantity as 0.
        map.put("quantity", (product.getProduct().getQuantity() != null ? product.getProduct().getQuantity() : 0) * -1);
        ArrayList list = new ArrayList<>();
        list.add(map);
        // The progress bar is shown before the request starts; the always callback from
        // createGenericAlwaysCallback runs after both success and failure.
        activity.mProgressBar.show();
        CartRequestRunner.run(activity, 6,
                CartRequestFactory.updateCart(activity, list, CartRepository.CartOrigin.CART.getValue())
                        .done(new CartCallback(activity, product, cartVP))
                        .fail(new FailCallback(activity)))
                .always(BaseActivity.createGenericAlwaysCallback(activity));
        // Detaching keeps this listener from sending the update again the next time the favorite
        // animation on this reused holder ends.
        viewHolder.favorite.removeAnimatorListener(this);

    }
}
