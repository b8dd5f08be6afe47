package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.cybevel.omega.exposed.CartTimeLine;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class CartAddressesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressCreate;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CartTimeLine cartTimeLine;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout noAddressesContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView whichAddress;

  protected CartAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressCreate,
      AppBarLayout appBar,
      CartTimeLine cartTimeLine,
      ConstraintLayout container,
      CoordinatorLayout rootLayout,
      LinearLayout noAddressesContainer,
      Toolbar toolbar,
      TextView toolbarTitle,
      AppCompatTextView whichAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCreate = addressCreate;
    this.appBar = appBar;
    this.cartTimeLine = cartTimeLine;
    this.container = container;
    this.rootLayout = rootLayout;
    this.noAddressesContainer = noAddressesContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.whichAddress = whichAddress;
  }

  @NonNull
  public static CartAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartAddressesBinding>inflateInternal(inflater, R.layout.fragment_address_first, root, attachToRoot, component);
  }

  @NonNull
  public static CartAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartAddressesBinding>inflateInternal(inflater, R.layout.fragment_address_first, null, false, component);
  }

  public static CartAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartAddressesBinding)bind(component, view, R.layout.fragment_address_first);
  }
}
