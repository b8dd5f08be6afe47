package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrow;

  protected ProductSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView actionText,
      androidx.appcompat.widget.AppCompatTextView description,
      com.cybevel.holo2.exposed.HoloView icon,
      androidx.appcompat.widget.AppCompatImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.description = description;
    this.icon = icon;
    this.arrow = arrow;
  }

  @NonNull
  public static ProductSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductSectionItemBinding>inflateInternal(inflater, R.layout.product_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductSectionItemBinding>inflateInternal(inflater, R.layout.product_section_item, null, false, component);
  }

  public static ProductSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductSectionItemBinding)bind(component, view, R.layout.product_section_item);
  }
}
