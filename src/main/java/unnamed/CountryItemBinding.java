/*
 * Abstract data binding for the item_country layout, exposing its text and image views plus two
 * bindable Country values: the country and the shipping country. Callers supply these values
 * through the abstract setters. The static inflate and bind overloads create or attach a binding
 * for item_country through ViewDataBinding, falling back to the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.exposed.models.Country;

public abstract class CountryItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  @NonNull
  public final AppCompatImageView imageView;
  @Bindable
  public Country mCountry;
  @Bindable
  public Country mShippingCountry;
  @NonNull
  public final AppCompatTextView textView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Argument order matters: the text view comes before the image view.
   */
  public CountryItemBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView, AppCompatImageView paramAppCompatImageView)
  {
    super(paramObject, paramView, paramInt);
    this.textView = paramAppCompatTextView;
    this.imageView = paramAppCompatImageView;
  }
  
  public abstract void setCountry(@Nullable Country paramCountry);
  
  public abstract void setShippingCountry(@Nullable Country paramCountry);

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<CountryItemBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static CountryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_country rather than inflating a new one.
    return (CountryItemBinding)bind(component, view, R.layout.item_country);
  }
}
