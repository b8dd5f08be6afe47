package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvirex.showroom.R;

/**
 * View binding for the orders list of a connected client: account label, the list and the error view.
 */
public final class ContentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentOrders;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final LinearLayout viewOrdersError;

  @NonNull
  public final RecyclerView ryOrders;

  private ContentOrdersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentOrders, @NonNull AppCompatTextView tvAccount, @NonNull LinearLayout viewOrdersError, @NonNull RecyclerView ryOrders) {
    this.rootView = rootView;
    this.contentOrders = contentOrders;
    this.tvAccount = tvAccount;
    this.viewOrdersError = viewOrdersError;
    this.ryOrders = ryOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentOrders = (LinearLayout) rootView;

      id = R.id.tvAccount;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.viewOrdersError;
      LinearLayout viewOrdersError = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdersError == null) {
        break missingId;
      }

      id = R.id.ryOrders;
      RecyclerView ryOrders = ViewBindings.findChildViewById(rootView, id);
      if (ryOrders == null) {
        break missingId;
      }

      return new ContentOrdersBinding((LinearLayout) rootView, contentOrders, tvAccount, viewOrdersError, ryOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
