/*
 * Data-binding base for the product_title_item layout, holding one text view. Each static inflate
 * and bind helper ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * variants without a component argument fill in DataBindingUtil's default component.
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

public abstract class ProductTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * placeholder0 is accepted but not stored; only the text view is kept.
     */
    public ProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View placeholder0, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

  @NonNull
  public static ProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductTitleBinding>inflateInternal(inflater, R.layout.product_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ProductTitleBinding>inflateInternal(inflater, R.layout.product_title_item, null, false, component);
  }

  public static ProductTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from product_title_item, since the lookup is made for
    // that layout id.
    return (ProductTitleBinding)bind(component, view, R.layout.product_title_item);
  }
}
