/*
 * Data-binding class for the bottom_sheet_mp_delivery_summary layout that keeps direct references
 * to its title and subtitle text views, list, action button and coordinator. The inflate and bind
 * overloads mirror each other: the short forms pass DataBindingUtil's default component to the
 * deprecated forms. Those forms call ViewDataBinding.inflateInternal or bind with that layout id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentListBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final AppCompatTextView titleText;
  
  /**
   * titleText takes the first text-view argument and subtitleText the third. paramInt goes to
   * ViewDataBinding as its local field count.
   */
  public FragmentListBinding(Object paramObject, View paramView, int paramInt, NestedScrollView paramNestedScrollView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, RecyclerView paramRecyclerView, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, MaterialButton paramMaterialButton, CoordinatorLayout paramCoordinatorLayout)
  {
    super(paramObject, paramView, paramInt);
    titleText = paramAppCompatTextView1;
    list = paramRecyclerView;
    subtitleText = paramAppCompatTextView3;
    actionButton = paramMaterialButton;
    coordinator = paramCoordinatorLayout;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.bottom_sheet_mp_delivery_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.bottom_sheet_mp_delivery_summary, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of creating one, using the same layout id as
    // inflation.
    return (FragmentListBinding)bind(component, view, R.layout.bottom_sheet_mp_delivery_summary);
  }
}
