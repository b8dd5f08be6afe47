/*
 * Abstract data binding for the item_pager layout, holding its card view and holo view as final
 * fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for that layout, using the default binding component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cybevel.holo2.exposed.HoloView;

public abstract class CardHoloBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final HoloView holoView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public CardHoloBinding(Object paramObject, View paramView, int paramInt, MaterialCardView paramMaterialCardView, HoloView paramHoloView)
  {
    super(paramObject, paramView, paramInt);
    this.cardView = paramMaterialCardView;
    this.holoView = paramHoloView;
  }

  @NonNull
  public static CardHoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pager under root. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<CardHoloBinding>inflateInternal(inflater, R.layout.item_pager, root, attachToRoot, component);
  }

  @NonNull
  public static CardHoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned binding's view is detached and
    // has no parent layout parameters.
    return ViewDataBinding.<CardHoloBinding>inflateInternal(inflater, R.layout.item_pager, null, false, component);
  }

  public static CardHoloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardHoloBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_pager instead of inflating a new one; the result is
    // cast to this binding type.
    return (CardHoloBinding)bind(component, view, R.layout.item_pager);
  }
}
