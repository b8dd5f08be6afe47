/*
 * Data binding holder for the merchant sale section layout, keeping the recycler view, an
 * underlined text view and a subtitle text view. The extra view, scrollable host and progress
 * indicator passed to the constructor are not stored. Every inflate and bind overload resolves to
 * ViewDataBinding with the same layout resource, using DataBindingUtil's default component when
 * none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.omega.exposed.NestedScrollableHost;
import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class MerchantSectionItemBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final UnderlinedTextView underlinedText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Set to 0 in the static block; the methods below use the layout resource constant instead.
     */
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * Unstored arguments still fix the order, so all six views must be passed in exactly this
     * sequence.
     */
    public MerchantSectionItemBinding(final Object o, final View view, final int n, final View view2, final NestedScrollableHost nestedScrollableHost, final RecyclerView recyclerView, final UnderlinedTextView underlinedText, final CircularProgressIndicator circularProgressIndicator, final AppCompatTextView subtitleText) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.underlinedText = underlinedText;
        this.subtitleText = subtitleText;
    }

  @NonNull
  public static MerchantSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the merchant sale layout; the generic call types the result as this binding.
    return ViewDataBinding.<MerchantSectionItemBinding>inflateInternal(inflater, R.layout.product_merchant_sale, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned view.
    return ViewDataBinding.<MerchantSectionItemBinding>inflateInternal(inflater, R.layout.product_merchant_sale, null, false, component);
  }

  public static MerchantSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the merchant sale layout for the cast to hold.
    return (MerchantSectionItemBinding)bind(component, view, R.layout.product_merchant_sale);
  }
}
