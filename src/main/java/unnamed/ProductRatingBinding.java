/*
 * Data-binding holder for the product rating layout, keeping a rating text view and a rating bar.
 * Every inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.product_rating. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class ProductRatingBinding extends ViewDataBinding {
    @NonNull
    public final UnderlinedTextView ratingText;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * The view passed as empty is accepted but not stored.
     */
    public ProductRatingBinding(Object bindingComponent, View root, int localFieldCount,
        View empty, UnderlinedTextView ratingText,
        AppCompatRatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.ratingText = ratingText;
        this.ratingBar = ratingBar;
    }

    /**
     * Always 0 and not read by the factories below, which name R.layout.product_rating directly.
     */
    public static final int LAYOUT_ID = 0;

  @NonNull
  public static ProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductRatingBinding>inflateInternal(inflater, R.layout.product_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the inflated view is returned on its own.
    return ViewDataBinding.<ProductRatingBinding>inflateInternal(inflater, R.layout.product_rating, null, false, component);
  }

  public static ProductRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout id. The result is cast to
    // this class.
    return (ProductRatingBinding)bind(component, view, R.layout.product_rating);
  }
}
