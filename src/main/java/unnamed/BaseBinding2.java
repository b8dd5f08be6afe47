/*
 * Data-binding class for the bottom_sheet_address_country layout that exposes its RecyclerView and
 * MaterialButton as fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The shorter overloads only add
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BaseBinding2
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final RecyclerView recyclerView;
  
  /**
   * paramInt goes to ViewDataBinding unchanged as its local field count. The two views are stored
   * so that callers can reach them directly.
   */
  public BaseBinding2(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, MaterialButton paramMaterialButton)
  {
    super(paramObject, paramView, paramInt);
    recyclerView = paramRecyclerView;
    button = paramMaterialButton;
  }

  @NonNull
  public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. attachToRoot decides whether the inflated view is added to root or only
   * takes its layout parameters from root.
   */
  @NonNull
  @Deprecated
  public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseBinding2>inflateInternal(inflater, R.layout.bottom_sheet_address_country, root, attachToRoot, component);
  }

  @NonNull
  public static BaseBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<BaseBinding2>inflateInternal(inflater, R.layout.bottom_sheet_address_country, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating one, using the default component.
   */
  public static BaseBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (BaseBinding2)bind(component, view, R.layout.bottom_sheet_address_country);
  }
}
