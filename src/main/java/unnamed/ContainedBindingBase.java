package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the orders screen: app bar, toolbar and its title, the loading indicator, and the two
 * included layouts (the client's orders and the visitor view). OrdersActivityBinding maps them.
 */
public abstract class ContainedBindingBase extends ViewDataBinding {
  @NonNull public final AppBarLayout appBar;
  @NonNull public final ActivityContainerBinding contentOrders;
  @NonNull public final OrdersPublicViewBindingImpl publicView;
  @NonNull public final CircularProgressIndicator progressBar;
  @NonNull public final CoordinatorLayout coordinator;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView toolbarTitle;

  protected ContainedBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, ActivityContainerBinding contentOrders, OrdersPublicViewBindingImpl publicView,
      CircularProgressIndicator progressBar, CoordinatorLayout coordinator, Toolbar toolbar, TextView toolbarTitle) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.contentOrders = contentOrders;
    this.publicView = publicView;
    this.progressBar = progressBar;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
