package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class HomeFilterChipBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.Chip chip;

  protected HomeFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  @NonNull
  public static HomeFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFilterChipBinding>inflateInternal(inflater, R.layout.row_home_filter_chip, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFilterChipBinding>inflateInternal(inflater, R.layout.row_home_filter_chip, null, false, component);
  }

  public static HomeFilterChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFilterChipBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFilterChipBinding)bind(component, view, R.layout.row_home_filter_chip);
  }
}
