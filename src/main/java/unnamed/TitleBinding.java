/*
 * Binds a DeliveryOptionViewModel's info label to a single title view. setItem sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the bits under the lock and sets the
 * text when the item bit or the invalidate-all bit 2 is present; a null item clears the text.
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

public class TitleBinding
  extends RelayInfoBinding
{
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them with 2.
   */
  public long dirtyFlags = -1L;
  
  public TitleBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }
  
  // Takes the views mapped once by the public constructor.
  private TitleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramBindings)
  {
    // Of the two mapped views, slot 0 is the root layout and slot 1 is the title. The 0 means no
    // observable fields are tracked.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramBindings[1]);
    this.titleView.setTag(null);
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
    String str = null;
    DeliveryOptionViewModel localDeliveryOptionViewModel = this.item;
    long l2 = l1 & 0x3;
    if ((l2 != 0L) && (localDeliveryOptionViewModel != null)) {
      str = localDeliveryOptionViewModel.getInfoLabel();
    }
    if (l2 != 0L) {
      // Example: setItem(null) sets bit 1, so the next pass writes null and empties the title.
      TextViewBindingAdapter.setText(this.titleView, str);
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setItem(@Nullable DeliveryOptionViewModel paramDeliveryOptionViewModel)
  {
    this.item = paramDeliveryOptionViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    // 24 is the variable id also matched in setVariable.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (24 == variableId)
    {
      setItem((DeliveryOptionViewModel)variable);
      return true;
    }
    return false;
  }
}
