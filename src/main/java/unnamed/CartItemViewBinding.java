package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.api.models.CartVP;
import com.zalvirex.showroom.R;

public abstract class CartItemViewBinding extends ViewDataBinding {
  @Bindable
  protected CartVP cartVP;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView nameTextView;

  protected CartItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView2,
      AppCompatTextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartItemViewBinding>inflateInternal(inflater, R.layout.row_voucher_list, root, attachToRoot, component);
  }

  @NonNull
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartItemViewBinding>inflateInternal(inflater, R.layout.row_voucher_list, null, false, component);
  }

  public static CartItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartItemViewBinding)bind(component, view, R.layout.row_voucher_list);
  }
}
