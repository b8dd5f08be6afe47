package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

/**
 * Binding of fragment_cart_advantage (the marketplace cart's advantages): toolbar, the list, the
 * confirm button, the loading bar and the snackbars' anchor. The cart is held for the fragment.
 */
public class FragmentCartAdvantageBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.advantagesList, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView advantagesList;
  @NonNull
  public final MaterialButton confirmButton;
  @NonNull
  public final CircularProgressIndicator progressBar;
  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @Nullable
  public MPCartViewModel cart;

  public FragmentCartAdvantageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCartAdvantageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.snackbarAnchor = (CoordinatorLayout) bindings[0];
    this.toolbar = (Toolbar) bindings[1];
    this.advantagesList = (RecyclerView) bindings[2];
    this.confirmButton = (MaterialButton) bindings[3];
    this.progressBar = (CircularProgressIndicator) bindings[4];
    this.snackbarAnchor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setCart(@Nullable MPCartViewModel cart) {
    this.cart = cart;
  }

  @Nullable
  public MPCartViewModel getCart() {
    return cart;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
