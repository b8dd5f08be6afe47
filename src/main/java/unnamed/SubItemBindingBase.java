package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.cybevel.holo2.exposed.HoloView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SubItemBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View foregroundView;

  @NonNull
  public final TextView label;

  @NonNull
  public final HoloView picture;

  @NonNull
  public final RecyclerView subItems;

  @NonNull
  public final AppCompatImageView subItemsArrow;

  protected SubItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      View foregroundView,
      TextView label,
      HoloView picture,
      RecyclerView subItems,
      AppCompatImageView subItemsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.foregroundView = foregroundView;
    this.label = label;
    this.picture = picture;
    this.subItems = subItems;
    this.subItemsArrow = subItemsArrow;
  }

  @NonNull
  public static SubItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubItemBindingBase>inflateInternal(inflater, R.layout.item_universe, root, attachToRoot, component);
  }

  @NonNull
  public static SubItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubItemBindingBase>inflateInternal(inflater, R.layout.item_universe, null, false, component);
  }

  public static SubItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (SubItemBindingBase)bind(component, view, R.layout.item_universe);
  }
}
