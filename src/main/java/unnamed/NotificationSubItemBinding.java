package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class NotificationSubItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.view.View separator;

  protected NotificationSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      androidx.appcompat.widget.AppCompatTextView label,
      android.widget.RadioButton radioButton,
      android.view.View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
    this.radioButton = radioButton;
    this.separator = separator;
  }

  @NonNull
  public static NotificationSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSubItemBinding>inflateInternal(inflater, R.layout.item_notification_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationSubItemBinding>inflateInternal(inflater, R.layout.item_notification_subitem, null, false, component);
  }

  public static NotificationSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationSubItemBinding)bind(component, view, R.layout.item_notification_subitem);
  }
}
