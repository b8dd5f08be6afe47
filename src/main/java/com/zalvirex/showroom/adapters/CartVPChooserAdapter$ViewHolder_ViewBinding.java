/*
 * Fills CartVPChooserAdapter.ViewHolder.textView from a row view and clears it again in unbind,
 * which throws if called a second time for the same binding.
 */
package com.zalvirex.showroom.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvirex.showroom.R;

import butterknife.internal.Utils;

public class CartVPChooserAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CartVPChooserAdapter.ViewHolder target;

    @UiThread
    public CartVPChooserAdapter$ViewHolder_ViewBinding(
            CartVPChooserAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the textview id is not found in source or the view found is not a TextView.
        target.textView =
                Utils
                        .findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartVPChooserAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
    }
}
