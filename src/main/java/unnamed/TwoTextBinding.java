/*
 * Abstract data binding for the product_section_block layout that exposes its two
 * AppCompatTextView views as titleView and contentView. Every inflate and bind overload ends at
 * that same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variant that takes one.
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

public abstract class TwoTextBinding
        extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView contentView;
    /**
     * localFieldCount goes straight to ViewDataBinding, and the two views are stored as given.
     */
    public TwoTextBinding(final Object localBinder, final View root,
                             final int localFieldCount, final AppCompatTextView txtTitle,
                             final AppCompatTextView txtContent) {
        super(localBinder, root, localFieldCount);
        titleView = txtTitle;
        contentView = txtContent;
    }

    public static final int NO_FLAGS = 0;

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TwoTextBinding>inflateInternal(inflater, R.layout.product_section_block, root, attachToRoot, component);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the view is inflated detached, with root null and attachToRoot false, so the
   * caller must add binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwoTextBinding>inflateInternal(inflater, R.layout.product_section_block, null, false, component);
  }

  public static TwoTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwoTextBinding)bind(component, view, R.layout.product_section_block);
  }
}
