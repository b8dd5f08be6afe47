/*
 * Holds the single HoloView of the product_picto layout and offers inflate and bind factories for
 * it. Each non-deprecated overload fills in the default binding component and delegates to a
 * deprecated overload that takes the component explicitly. That overload calls the generic
 * ViewDataBinding routine with the product_picto layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;

import com.cybevel.holo2.exposed.HoloView;

public abstract class HoloViewBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final HoloView holoView;

    public HoloViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, HoloView holoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holoView = holoView;
    }

  @NonNull
  public static HoloViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HoloViewBinding2>inflateInternal(inflater, R.layout.product_picto, root, attachToRoot, component);
  }

  @NonNull
  public static HoloViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<HoloViewBinding2>inflateInternal(inflater, R.layout.product_picto, null, false, component);
  }

  public static HoloViewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoloViewBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated product_picto layout, and the generic result is
    // cast to this type.
    return (HoloViewBinding2)bind(component, view, R.layout.product_picto);
  }
}
