/*
 * Abstract data-binding base for the row_address_geo layout, exposing its ConstraintLayout root,
 * two text views and a bindable GeoAddress. A concrete subclass must implement setGeoAddress. The
 * static inflate and bind helpers create an instance for that layout or attach one to an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.exposed.models.GeoAddress;

public abstract class GeoAddressBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView primaryLine;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondaryLine;

  @Bindable
  public GeoAddress geoAddress;

  /**
   * _localFieldCount is the number of observables the subclass watches; it is passed unchanged to
   * ViewDataBinding.
   */
  public GeoAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView primaryLine,
      androidx.appcompat.widget.AppCompatTextView secondaryLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryLine = primaryLine;
    this.secondaryLine = secondaryLine;
  }

  public abstract void setGeoAddress(@Nullable GeoAddress geoAddress);

  @NonNull
  public static GeoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_address_geo under the given parent and returns the
    // binding made for it.
    return ViewDataBinding.<GeoAddressBinding>inflateInternal(inflater, R.layout.row_address_geo, root, attachToRoot, component);
  }

  @NonNull
  public static GeoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view is neither attached to a parent nor given a parent's layout
    // params.
    return ViewDataBinding.<GeoAddressBinding>inflateInternal(inflater, R.layout.row_address_geo, null, false, component);
  }

  public static GeoAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeoAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for row_address_geo on the view; the cast requires that the view came from
    // that layout.
    return (GeoAddressBinding)bind(component, view, R.layout.row_address_geo);
  }
}
