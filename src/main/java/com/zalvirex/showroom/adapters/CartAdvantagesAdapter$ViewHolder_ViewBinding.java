/*
 * Wires a CartAdvantagesAdapter.ViewHolder to its row view. The constructor looks up the
 * description text view in the source view and stores it in the holder, and unbind later clears
 * that reference and the stored target, so each binding can be unbound once.
 */
package com.zalvirex.showroom.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvirex.showroom.R;

import butterknife.internal.Utils;

public class CartAdvantagesAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CartAdvantagesAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws when the id is not found in source or the view found there is
     * not a TextView.
     */
    @UiThread
    public CartAdvantagesAdapter$ViewHolder_ViewBinding(
            CartAdvantagesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mDescription =
                Utils
                        .findRequiredViewAsType(source, R.id.cart_product_voucher_description, "field 'mDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdvantagesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDescription = null;
    }
}
