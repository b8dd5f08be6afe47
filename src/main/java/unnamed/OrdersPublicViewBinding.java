package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvirex.showroom.R;

/**
 * View binding for the orders screen shown to a visitor who is not logged in.
 */
public final class OrdersPublicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ordersPublicView;

  private OrdersPublicViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ordersPublicView) {
    this.rootView = rootView;
    this.ordersPublicView = ordersPublicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersPublicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersPublicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orders_public_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersPublicViewBinding bind(@NonNull View rootView) {
    LinearLayout ordersPublicView = (LinearLayout) rootView;
    return new OrdersPublicViewBinding((LinearLayout) rootView, ordersPublicView);
  }
}
