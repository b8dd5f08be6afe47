package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class AddBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.DatePicker birthdayPicker;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator loadingView;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarView;

  protected AddBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.DatePicker birthdayPicker,
      com.google.android.material.button.MaterialButton confirmButton,
      com.google.android.material.progressindicator.CircularProgressIndicator loadingView,
      androidx.coordinatorlayout.widget.CoordinatorLayout snackbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayPicker = birthdayPicker;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
    this.snackbarView = snackbarView;
  }

  @NonNull
  public static AddBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddBirthdayBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static AddBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddBirthdayBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_birthday, null, false, component);
  }

  public static AddBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddBirthdayBinding)bind(component, view, R.layout.bottom_sheet_add_birthday);
  }
}
