/*
 * Binds the advantages screen's five views to the activity's fields by id, and sets them back to
 * null on unbind, which can succeed only once.
 */
package com.zalvirex.showroom.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

import butterknife.internal.Utils;

public class CartAdvantagesActivity_ViewBinding implements Unbinder {
  public CartAdvantagesActivity target;

  @UiThread
  public CartAdvantagesActivity_ViewBinding(CartAdvantagesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBtnValidate = Utils.findRequiredViewAsType(source, R.id.btn_validate, "field 'mBtnValidate'", Button.class);
    target.mAdvantagesList = Utils.findRequiredViewAsType(source, R.id.advantages_list, "field 'mAdvantagesList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", CircularProgressIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdvantagesActivity target = this.target;
    // A second unbind finds target null and throws, because target is set to null before the views
    // are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Set to null so that the activity no longer refers to its views after unbind.
    target.mRoot = null;
    target.mToolbar = null;
    target.mBtnValidate = null;
    target.mAdvantagesList = null;
    target.mProgressBar = null;
  }
}
