package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionBlock;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial optinSwitch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subItemsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView buttonsRecycler;

  @Nullable
  protected NotificationViewModel mViewModel;

  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionBlock,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      com.google.android.material.switchmaterial.SwitchMaterial optinSwitch,
      androidx.recyclerview.widget.RecyclerView subItemsList,
      androidx.recyclerview.widget.RecyclerView buttonsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBlock = actionBlock;
    this.headerLayout = headerLayout;
    this.optinSwitch = optinSwitch;
    this.subItemsList = subItemsList;
    this.buttonsRecycler = buttonsRecycler;
  }

  public void setViewModel(@Nullable NotificationViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.item_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.item_notification_item, null, false, component);
  }

  public static NotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationItemBinding)bind(component, view, R.layout.item_notification_item);
  }
}
