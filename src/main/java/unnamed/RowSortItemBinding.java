package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class RowSortItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView selectedImg;

  protected RowSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView txt,
      androidx.appcompat.widget.AppCompatImageView selectedImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txt = txt;
    this.selectedImg = selectedImg;
  }

  @NonNull
  public static RowSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSortItemBinding>inflateInternal(inflater, R.layout.row_sort_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSortItemBinding>inflateInternal(inflater, R.layout.row_sort_item, null, false, component);
  }

  public static RowSortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSortItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSortItemBinding)bind(component, view, R.layout.row_sort_item);
  }
}
