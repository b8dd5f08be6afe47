package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class InfinityCartItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected InfinityCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      com.cybevel.holo2.exposed.HoloView image,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static InfinityCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfinityCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfinityCartItemBinding>inflateInternal(inflater, R.layout.item_mp_cart_infinity, root, attachToRoot, component);
  }

  @NonNull
  public static InfinityCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfinityCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InfinityCartItemBinding>inflateInternal(inflater, R.layout.item_mp_cart_infinity, null, false, component);
  }

  public static InfinityCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfinityCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfinityCartItemBinding)bind(component, view, R.layout.item_mp_cart_infinity);
  }
}
