package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import unnamed.ContentOrdersBinding;
import unnamed.OrdersPublicViewBinding;

/**
 * View binding for the orders tab: toolbar, loading bar, the client's orders and the visitor view.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ContentOrdersBinding contentOrders;

  @NonNull
  public final OrdersPublicViewBinding ordersPublicView;

  private FragmentOrdersBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull CircularProgressIndicator progress, @NonNull ContentOrdersBinding contentOrders, @NonNull OrdersPublicViewBinding ordersPublicView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.contentOrders = contentOrders;
    this.ordersPublicView = ordersPublicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.contentOrders;
      View contentOrders_ = ViewBindings.findChildViewById(rootView, id);
      if (contentOrders_ == null) {
        break missingId;
      }
      ContentOrdersBinding contentOrders = ContentOrdersBinding.bind(contentOrders_);

      id = R.id.ordersPublicView;
      View ordersPublicView_ = ViewBindings.findChildViewById(rootView, id);
      if (ordersPublicView_ == null) {
        break missingId;
      }
      OrdersPublicViewBinding ordersPublicView = OrdersPublicViewBinding.bind(ordersPublicView_);

      return new FragmentOrdersBinding((LinearLayout) rootView, toolbar, progress, contentOrders, ordersPublicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
