/*
 * Data-binding base for an order section layout. It exposes the title, subtitle and root views
 * that a generated subclass passes to the constructor, and bind obtains the binding for a view
 * through DataBindingUtil.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSectionBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  @NonNull
  public final AppCompatTextView orderSubtitle;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final ConstraintLayout rootView;

  static {
    DEFAULT_STATE = 0;
  }

  public OrderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView orderSubtitle, AppCompatTextView orderTitle,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSubtitle = orderSubtitle;
    this.orderTitle = orderTitle;
    this.rootView = rootView;
  }

  @NonNull
  public static OrderSectionBinding bind(@NonNull View view) {
    // DataBindingUtil returns the binding already attached to this layout root, or creates one if
    // none exists.
    return DataBindingUtil.bind(view);
  }
}
