/*
 * Binds a GeoAddress to two text views: the primary line shows the postal code and city, and the
 * secondary line shows the street. Each setter sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock, then writes the views
 * only when the address bit or the invalidate-all bit is set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cybevel.core.exposed.models.GeoAddress;

public class AddressTextBindingImpl
  extends GeoAddressBinding
{
  /**
   * Dirty bits: 1 means the address changed and 2 means invalidate all. It starts with every bit
   * set until the constructor's invalidateAll replaces it with 2.
   */
  public long mDirtyFlags = -1L;
  
  public AddressTextBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  // Takes the views mapped once by the public constructor.
  private AddressTextBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    // Slot 0 of the mapped array is the root layout, slot 2 is the primary line and slot 1 is the
    // secondary line. The 0 means no observable fields are tracked.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramBindings[0], (AppCompatTextView)paramBindings[2], (AppCompatTextView)paramBindings[1]);
    this.rootLayout.setTag(null);
    this.primaryLine.setTag(null);
    this.secondaryLine.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    GeoAddress localGeoAddress = this.geoAddress;
    long l2 = l1 & 0x3;
    String cityLine = null;
    String street;
    if (l2 != 0L)
    {
      String city;
      if (localGeoAddress != null)
      {
        street = localGeoAddress.getStreet();
        city = localGeoAddress.getCity();
        // cityLine first holds the postal code, then is overwritten below with the joined line.
        cityLine = localGeoAddress.getPostalCode();
      }
      else
      {
        city = null;
        street = null;
      }
      // Example: postal code "75001" and city "Paris" pass "75001 " and "Paris" to
      // ScriptLineFormatter.concat. A null address, or a null part, passes an empty string in its
      // place.
      cityLine = ScriptLineFormatter.concat(cityLine == null ? "" : cityLine + " ", city == null ? "" : city);
    }
    else
    {
      street = null;
    }
    if (l2 != 0L)
    {
      TextViewBindingAdapter.setText(this.primaryLine, cityLine);
      TextViewBindingAdapter.setText(this.secondaryLine, street);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void setGeoAddress(@Nullable GeoAddress paramGeoAddress)
  {
    this.geoAddress = paramGeoAddress;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (13 == paramInt)
    {
      setGeoAddress((GeoAddress)paramObject);
      return true;
    }
    return false;
  }
}
