/*
 * Concrete binding for a ConstraintLayout root that includes the home_sale layout; it hands all
 * real binding work to the included ProductCardBinding. dirtyFlags tracks pending work:
 * onFieldChange sets bit 0x1 when the included binding reports a change, invalidateAll sets 0x2,
 * and executeBindings clears both before running the child's bindings.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvirex.showroom.R;

public class ContainedHomeSaleBinding
  extends ContainedBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
  public long dirtyFlags = -1L;
  
  static
  {
    // Declares one include at root index 0: the view tagged home_sale sits at binding index 1 and
    // is inflated from R.layout.home_sale.
    INCLUDES.setIncludes(0, new String[] { "home_sale" }, new int[] { 1 }, new int[] { R.layout.home_sale });
  }
  
  public ContainedHomeSaleBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a two-slot array. Slot 0 is the root ConstraintLayout and slot 1 is the
    // included binding.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, INCLUDES, null));
  }
  
  private ContainedHomeSaleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (ProductCardBinding)arrayOfObject[1]);
    // The root's tag is cleared before setRootTag so the root can carry this binding. The
    // invalidateAll call that ends the constructor schedules the first bind.
    setContainedBinding(homeSale);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(homeSale);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Own flags are read under the lock, and the child is asked after the lock is released.
      // Pending work from either source reports true.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (homeSale.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    homeSale.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    ProductCardBinding localProductCardBinding = (ProductCardBinding)object;
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    homeSale.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Reports every variable id as handled while storing nothing.
    return true;
  }
}
