/*
 * Data-binding holder for the item_delivery_tabs layout, keeping its TabLayout. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads call ViewDataBinding's inflateInternal, or bind, with this
 * layout.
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

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final TabLayout tabs;

    public TabsBinding2(Object bindingComponent, View root, int localFieldCount, TabLayout tabs)
    {
        // Must run first. It registers the root view and the field count with ViewDataBinding.
        super(bindingComponent, root, localFieldCount);

        this.tabs = tabs;
    }

  @NonNull
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent for layout parameters. The root is added to that parent only
    // when attachToRoot is true.
    return ViewDataBinding.<TabsBinding2>inflateInternal(inflater, R.layout.item_delivery_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<TabsBinding2>inflateInternal(inflater, R.layout.item_delivery_tabs, null, false, component);
  }

  public static TabsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view against item_delivery_tabs and casts the result to this type.
    return (TabsBinding2)bind(component, view, R.layout.item_delivery_tabs);
  }
}
