/*
 * Data-binding class exposing a single RecyclerView and tied to the item_mp_cart_promo layout.
 * Every inflate and bind overload targets that layout. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated form that takes one.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(Object component, View root, int count,
                       RecyclerView recyclerView) {
        super(component, root, count);
        this.recyclerView = recyclerView;
    }

    public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only supplies layout params.
    return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.item_mp_cart_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.item_mp_cart_promo, null, false, component);
  }

  public static ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated rather than inflating a new one.
    return (ListBinding)bind(component, view, R.layout.item_mp_cart_promo);
  }
}
