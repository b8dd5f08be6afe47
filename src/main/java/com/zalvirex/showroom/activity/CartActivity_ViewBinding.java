/*
 * Binds a cart screen's views to fields on its activity and wires the back-to-sales button,
 * following Butterknife's Unbinder pattern. The constructor looks up each view by id in the source
 * tree, checks its type where a class is given, and stores it on the target. unbind reverses this
 * by setting every bound field to null and removing the click listener. unbind can run
 * successfully only once: a second call throws because target is already null.
 */
package com.zalvirex.showroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.Banner;
import com.cybevel.omega.exposed.CartTimeLine;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  public CartActivity target;
  /**
   * Kept so that unbind can remove the listener set below. Without this reference the button would
   * keep the anonymous listener, and with it the activity.
   */
  public View backToSalesView;

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type, so a mismatched layout fails here at bind time.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCartValidate = Utils.findRequiredViewAsType(source, R.id.cart_button_validate, "field 'mCartValidate'", Button.class);
    target.mCartSavingTitle = Utils.findRequiredViewAsType(source, R.id.cart_saving_title, "field 'mCartSavingTitle'", TextView.class);
    target.mCartSaving = Utils.findRequiredViewAsType(source, R.id.cart_saving, "field 'mCartSaving'", TextView.class);
    target.mCartTotalTitle = Utils.findRequiredViewAsType(source, R.id.cart_total_title, "field 'mCartTotalTitle'", TextView.class);
    target.mCartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'mCartTotal'", TextView.class);
    target.mCartDiscountLabel = Utils.findRequiredViewAsType(source, R.id.cart_discount_title, "field 'mCartDiscountLabel'", TextView.class);
    target.mCartDiscount = Utils.findRequiredViewAsType(source, R.id.cart_discount, "field 'mCartDiscount'", TextView.class);
    target.toolbarTimerIcon = Utils.findRequiredViewAsType(source, R.id.toolbarTimerIcon, "field 'toolbarTimerIcon'", LottieAnimationView.class);
    target.mCounterToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_counter, "field 'mCounterToolbar'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", CircularProgressIndicator.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // These two are stored as plain View, so no type check applies to them.
    target.cartContainer = Utils.findRequiredView(source, R.id.cart_container, "field 'cartContainer'");
    target.emptyCartView = Utils.findRequiredView(source, R.id.emptyCartView, "field 'emptyCartView'");
    target.goToFavorites = Utils.findRequiredViewAsType(source, R.id.goToFavorites, "field 'goToFavorites'", Button.class);
    target.cartTimeLineView = Utils.findRequiredViewAsType(source, R.id.cartTimeLine, "field 'cartTimeLineView'", CartTimeLine.class);
    // The description names the handler method, so a missing view reports which click binding
    // could not be made.
    View view = Utils.findRequiredView(source, R.id.backToSalesButton, "method 'backToSales'");
    backToSalesView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so backToSales runs once for a quick
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToSales();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is set to null, so the activity's fields can still be
    // cleared below.
    CartActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before anything else, so a repeated call hits the check above instead of
    // clearing fields again.
    this.target = null;

    target.mContainer = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mCartValidate = null;
    target.mCartSavingTitle = null;
    target.mCartSaving = null;
    target.mCartTotalTitle = null;
    target.mCartTotal = null;
    target.mCartDiscountLabel = null;
    target.mCartDiscount = null;
    target.toolbarTimerIcon = null;
    target.mCounterToolbar = null;
    target.mProgressBar = null;
    target.mBanner = null;
    target.cartContainer = null;
    target.emptyCartView = null;
    target.goToFavorites = null;
    target.cartTimeLineView = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity.
    backToSalesView.setOnClickListener(null);
    backToSalesView = null;
  }
}
