package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductRepairabilityBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final HoloView icon;

  @NonNull
  public final UnderlinedTextView link;

  @NonNull
  public final AppCompatTextView title;

  protected ProductRepairabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      Guideline guideline,
      Guideline guidelineTop,
      HoloView icon,
      UnderlinedTextView link,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
    this.link = link;
    this.title = title;
  }

  @NonNull
  public static ProductRepairabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRepairabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductRepairabilityBinding>inflateInternal(inflater, R.layout.product_section_repairability, root, attachToRoot, component);
  }

  @NonNull
  public static ProductRepairabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRepairabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductRepairabilityBinding>inflateInternal(inflater, R.layout.product_section_repairability, null, false, component);
  }

  public static ProductRepairabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRepairabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductRepairabilityBinding)bind(component, view, R.layout.product_section_repairability);
  }
}
