package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class FilterBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final RecyclerView facetsList;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final Toolbar toolbar;

  protected FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      MaterialButton buttonReset,
      MaterialButton buttonSubmit,
      RecyclerView facetsList,
      TextView filterTitle,
      CircularProgressIndicator loading,
      FrameLayout loadingLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonReset = buttonReset;
    this.buttonSubmit = buttonSubmit;
    this.facetsList = facetsList;
    this.filterTitle = filterTitle;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FilterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FilterBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_search_filter, null, false, component);
  }

  public static FilterBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (FilterBindingBase)bind(component, view, R.layout.bottom_sheet_search_filter);
  }
}
