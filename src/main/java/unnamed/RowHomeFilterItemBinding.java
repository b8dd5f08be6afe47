package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class RowHomeFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterText;

  protected RowHomeFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
  }

  @NonNull
  public static RowHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeFilterItemBinding>inflateInternal(inflater, R.layout.row_home_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowHomeFilterItemBinding>inflateInternal(inflater, R.layout.row_home_filter_item, null, false, component);
  }

  public static RowHomeFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowHomeFilterItemBinding)bind(component, view, R.layout.row_home_filter_item);
  }
}
