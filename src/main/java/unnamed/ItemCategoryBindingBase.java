package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemCategoryBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView itemCategoryIcon;

  @NonNull
  public final AppCompatTextView title;

  protected ItemCategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      AppCompatImageView itemCategoryIcon,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemCategoryIcon = itemCategoryIcon;
    this.title = title;
  }

  @NonNull
  public static ItemCategoryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBindingBase>inflateInternal(inflater, R.layout.profile_menu_item_long, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBindingBase>inflateInternal(inflater, R.layout.profile_menu_item_long, null, false, component);
  }

  public static ItemCategoryBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBindingBase)bind(component, view, R.layout.profile_menu_item_long);
  }
}
