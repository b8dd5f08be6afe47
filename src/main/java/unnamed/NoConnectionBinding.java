package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class NoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton retryButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton settingsButton;

  public final View contentView;

  public final View connectedView;

  public final View noConnectionView;

  protected NoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton retryButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.google.android.material.button.MaterialButton settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.settingsButton = settingsButton;
    this.contentView = _root.findViewById(R.id.contentView);
    this.connectedView = _root.findViewById(R.id.connectedView);
    this.noConnectionView = _root.findViewById(R.id.noConnectionView);
  }

  @NonNull
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, null, false, component);
  }

  public static NoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoConnectionBinding)bind(component, view, R.layout.fragment_no_connection);
  }
}
