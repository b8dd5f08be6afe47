/*
 * Abstract data binding for the warranty detail layout. It exposes that layout's views as final
 * fields and holds a bindable WarrantyViewModel, which subclasses set through setViewModel. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one. Those overloads call ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_warranty_detail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BindingHolder extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView badge;
    @NonNull
    public final AppCompatTextView brand;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView discount;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatTextView label;
    @Bindable
    public WarrantyViewModel viewModel;
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final AppCompatTextView price;
    public static final int LAYOUT_VERSION = 0;
    @NonNull
    public final AppCompatTextView oldPrice;
    @NonNull
    public final AppCompatTextView shipping;
    @NonNull
    public final AppCompatTextView size;
    @NonNull
    public final AppCompatTextView stock;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView unit;
    @NonNull
    public final WebView webView;
    @NonNull
    public final AppCompatTextView caption;

    public BindingHolder(Object bindingComponent, View root, int localFieldCount
                                  , AppBarLayout appBarLayout, AppCompatTextView price
                                  , AppCompatTextView oldPrice, AppCompatTextView discount
                                  , AppCompatTextView brand, AppCompatTextView size, AppCompatTextView label, ConstraintLayout container, AppCompatTextView subtitle, AppCompatTextView caption, AppCompatTextView badge, AppCompatTextView note, AppCompatImageView gallery, AppCompatTextView unit, FrameLayout frame
                                  , AppCompatTextView shipping
              , AppCompatTextView stock, Toolbar toolbar, TextView toolbarTitle, AppCompatTextView unitSizeName, View toolbarShadow, WebView webView) {
        // localFieldCount tells the base class how many observable local fields this binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.price = price;
        this.oldPrice = oldPrice;
        this.discount = discount;
        this.brand = brand;
        this.size = size;
        this.label = label;
        this.container = container;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badge = badge;
        this.note = note;
        this.unit = unit;
        this.frame = frame;
        this.shipping = shipping;
        this.stock = stock;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WarrantyViewModel vm);

  @NonNull
  public static BindingHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component at call time and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingHolder>inflateInternal(inflater, R.layout.fragment_warranty_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BindingHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingHolder inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return ViewDataBinding.<BindingHolder>inflateInternal(inflater, R.layout.fragment_warranty_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_warranty_detail layout.
   */
  public static BindingHolder bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingHolder bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a BindingHolder.
    return (BindingHolder)bind(component, view, R.layout.fragment_warranty_detail);
  }
}
