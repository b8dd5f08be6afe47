package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

/** View binding of fragment_sale_notification. */
public final class SaleNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final RecyclerView brands;
  @NonNull
  public final CircularProgressIndicator progressBar;
  @NonNull
  public final Toolbar toolbar;

  private SaleNotificationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.brands = rootView.findViewById(R.id.brands);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.toolbar = rootView.findViewById(R.id.toolbar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return new SaleNotificationBinding(
        inflater.inflate(R.layout.fragment_sale_notification, parent, attachToParent));
  }
}
