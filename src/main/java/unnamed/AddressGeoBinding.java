package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class AddressGeoBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.omega.exposed.TextInputEditText addressGeo;

  @NonNull
  public final com.google.android.material.card.MaterialCardView addressGeoCv;

  @NonNull
  public final com.google.android.material.button.MaterialButton geoAddNewAddress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView geoAddressesRv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView geoNoAddressTxt;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarAnchor;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected AddressGeoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.omega.exposed.TextInputEditText addressGeo,
      com.google.android.material.card.MaterialCardView addressGeoCv,
      com.google.android.material.button.MaterialButton geoAddNewAddress,
      androidx.recyclerview.widget.RecyclerView geoAddressesRv,
      androidx.appcompat.widget.AppCompatTextView geoNoAddressTxt,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      androidx.coordinatorlayout.widget.CoordinatorLayout snackbarAnchor,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressGeo = addressGeo;
    this.addressGeoCv = addressGeoCv;
    this.geoAddNewAddress = geoAddNewAddress;
    this.geoAddressesRv = geoAddressesRv;
    this.geoNoAddressTxt = geoNoAddressTxt;
    this.progressBar = progressBar;
    this.snackbarAnchor = snackbarAnchor;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddressGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressGeoBinding>inflateInternal(inflater, R.layout.fragment_address_geo, root, attachToRoot, component);
  }

  @NonNull
  public static AddressGeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddressGeoBinding>inflateInternal(inflater, R.layout.fragment_address_geo, null, false, component);
  }

  public static AddressGeoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressGeoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressGeoBinding)bind(component, view, R.layout.fragment_address_geo);
  }
}
