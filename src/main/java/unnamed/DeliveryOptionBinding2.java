/*
 * Binds a DeliveryHelpMode and a relay-delivery flag to a delivery row: an icon chosen by the
 * flag, plus two texts taken from the mode. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings swaps the bits out under the lock and updates only the views whose
 * inputs changed; bit 4 from invalidateAll counts as a change to both inputs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvirex.showroom.R;

public class DeliveryOptionBinding2
  extends DeliveryModeBinding
{
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * Bits: 1 is delivery info, 2 is the relay flag and 4 is invalidate all. The field starts with
   * every bit set.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexes.put(R.id.item_mp_delivery_title_container, 4);
    viewIndexes.put(R.id.item_mp_delivery_sep, 5);
  }
  
  public DeliveryOptionBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, viewIndexes));
  }
  
  // Takes the views mapped once by the public constructor.
  private DeliveryOptionBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    // Slot 0 is the root, slots 1 to 3 hold the image and text views, and slots 4 and 5 hold the
    // title container and separator placed by viewIndexes.
    super(paramDataBindingComponent, paramView, 0, (AppCompatImageView)paramBindings[1], (AppCompatTextView)paramBindings[3], (View)paramBindings[5], (AppCompatTextView)paramBindings[2], (LinearLayout)paramBindings[4]);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ((ConstraintLayout)paramBindings[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DeliveryHelpMode localDeliveryHelpMode = this.deliveryInfo;
    Boolean localRelayDelivery = this.relayDelivery;
    Drawable localDrawable = null;
    String label;
    String minPrice;
    // Mask 5 is the info bit or the invalidate bit. The mode's fields are read only in that case,
    // and a null mode clears both texts.
    if (((l1 & 5L) != 0L) && (localDeliveryHelpMode != null))
    {
      label = localDeliveryHelpMode.getLabel();
      minPrice = localDeliveryHelpMode.getMinPrice();
    }
    else
    {
      minPrice = null;
      label = null;
    }
    long l4 = l1 & 6L;
    if (l4 != 0L)
    {
      // safeUnbox turns a null flag into false, so a null flag shows the home-delivery icon.
      boolean bool = ViewDataBinding.safeUnbox(localRelayDelivery);
      if (l4 != 0L) {
        l1 |= bool ? 16L : 8L;
      }
      Context localContext;
      int drawableId;
      if (bool)
      {
        localContext = this.iconView.getContext();
        drawableId = R.drawable.ic_relay_delivery;
      }
      else
      {
        localContext = this.iconView.getContext();
        drawableId = R.drawable.ic_home_delivery;
      }
      localDrawable = AppCompatResources.getDrawable(localContext, drawableId);
    }
    // Example: after setRelayDelivery(true) alone the bits are 2, so only the icon is replaced
    // with the relay drawable and both texts keep their values.
    if ((6L & l1) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, localDrawable);
    }
    if ((l1 & 5L) != 0L)
    {
      // The title view receives the minimum price and the subtitle view receives the label.
      TextViewBindingAdapter.setText(this.titleView, minPrice);
      TextViewBindingAdapter.setText(this.subtitleView, label);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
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
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setDeliveryInfo(@Nullable DeliveryHelpMode paramDeliveryHelpMode)
  {
    this.deliveryInfo = paramDeliveryHelpMode;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  
  @Override
  public void setRelayDelivery(@Nullable Boolean paramBoolean)
  {
    this.relayDelivery = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (22 == variableId)
    {
      setDeliveryInfo((DeliveryHelpMode)variable);
    }
    else
    {
      if (16 != variableId) {
        // Any id other than 22 or 16 is not handled here and reports false.
        return false;
      }
      setRelayDelivery((Boolean)variable);
    }
    return true;
  }
}
