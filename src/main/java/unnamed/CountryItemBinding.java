package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.exposed.models.Country;

/**
 * Bindings for a country row. It holds a text view and an image view, with country and shipping
 * country as variables that the subclass binds.
 */
public abstract class CountryItemBinding
  extends ViewDataBinding
{
  /**
   * Always 0, assigned in the static block.
   */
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
   * paramInt goes to ViewDataBinding as the number of observed fields.
   */
  public CountryItemBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView, AppCompatImageView paramAppCompatImageView)
  {
    super(paramObject, paramView, paramInt);
    this.textView = paramAppCompatTextView;
    this.imageView = paramAppCompatImageView;
  }
  
  public abstract void setCountry(@Nullable Country paramCountry);
  
  public abstract void setShippingCountry(@Nullable Country paramCountry);
}
