package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class NotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noNotification;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public final android.widget.TextView noNotificationText;

  public final android.widget.Button noNotificationButton;

  protected NotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.constraintlayout.widget.ConstraintLayout noNotification,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.noNotification = noNotification;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.noNotificationText = _root.findViewById(R.id.noNotificationText);
    this.noNotificationButton = _root.findViewById(R.id.noNotificationButton);
  }

  @NonNull
  public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
  }

  public static NotificationCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
  }
}
