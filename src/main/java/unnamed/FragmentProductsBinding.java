package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvirex.showroom.R;

/**
 * Binding of fragment_products: the products list, its filter buttons, the no-result content and
 * the filter drawer.
 */
public class FragmentProductsBinding extends ViewDataBinding {

  @NonNull public final DrawerLayout drawerLayout;
  @NonNull public final CoordinatorLayout coordinatorLayout;
  @NonNull public final LinearLayout filterButtons;
  @NonNull public final Button filterButton;
  @NonNull public final Button sortButton;
  @NonNull public final Button clearFiltersButton;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ContentProductsBinding contentProducts;

  public FragmentProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    drawerLayout = (DrawerLayout) root;
    coordinatorLayout = root.findViewById(R.id.coordinatorLayout);
    filterButtons = root.findViewById(R.id.filterButtons);
    filterButton = root.findViewById(R.id.filterButton);
    sortButton = root.findViewById(R.id.sortButton);
    clearFiltersButton = root.findViewById(R.id.clearFiltersButton);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    recyclerView = swipeRefresh.findViewById(R.id.recyclerView);
    contentProducts = new ContentProductsBinding(bindingComponent, root.findViewById(R.id.contentProducts));
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new FragmentProductsBinding(null, inflater.inflate(R.layout.fragment_products, parent, attachToParent));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
