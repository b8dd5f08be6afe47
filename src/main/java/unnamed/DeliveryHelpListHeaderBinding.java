/*
 * Data-binding class for the delivery_help_list_header layout, exposing its text view. Each
 * non-deprecated inflate or bind overload forwards to its deprecated twin, passing
 * DataBindingUtil's default binding component. The twins hand the layout id to ViewDataBinding,
 * which inflates or binds the view and produces the concrete binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryHelpListHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Stores the text view so callers reach it directly from the binding; the int goes to
     * ViewDataBinding as its local field count.
     */
    public DeliveryHelpListHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }

  @NonNull
  public static DeliveryHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryHelpListHeaderBinding>inflateInternal(inflater, R.layout.delivery_help_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryHelpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached and without parent
    // layout params, so the caller must add the binding's root view itself.
    return ViewDataBinding.<DeliveryHelpListHeaderBinding>inflateInternal(inflater, R.layout.delivery_help_list_header, null, false, component);
  }

  public static DeliveryHelpListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryHelpListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the cast assumes the view was built
    // from this same layout.
    return (DeliveryHelpListHeaderBinding)bind(component, view, R.layout.delivery_help_list_header);
  }
}
