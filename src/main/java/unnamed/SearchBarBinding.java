package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearButton;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView searchText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarSearch;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backButton,
      androidx.appcompat.widget.AppCompatImageView clearButton,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      androidx.appcompat.widget.AppCompatAutoCompleteTextView searchText,
      androidx.appcompat.widget.Toolbar toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.searchText = searchText;
    this.toolbarSearch = toolbarSearch;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.item_notification_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.item_notification_search_bar, null, false, component);
  }

  public static SearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchBarBinding)bind(component, view, R.layout.item_notification_search_bar);
  }
}
