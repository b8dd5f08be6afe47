package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemSaleFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton deleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endedLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton goToSaleButton;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView image;

  @NonNull
  public final com.google.android.material.button.MaterialButton notificationButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView saleName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView notificationIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationText;

  protected ItemSaleFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton deleteButton,
      androidx.appcompat.widget.AppCompatTextView endDate,
      androidx.appcompat.widget.AppCompatTextView endedLabel,
      com.google.android.material.button.MaterialButton goToSaleButton,
      com.cybevel.holo2.exposed.HoloView image,
      com.google.android.material.button.MaterialButton notificationButton,
      androidx.appcompat.widget.AppCompatTextView saleName,
      androidx.appcompat.widget.AppCompatImageView notificationIcon,
      androidx.appcompat.widget.AppCompatTextView notificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.endDate = endDate;
    this.endedLabel = endedLabel;
    this.goToSaleButton = goToSaleButton;
    this.image = image;
    this.notificationButton = notificationButton;
    this.saleName = saleName;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
  }

  @NonNull
  public static ItemSaleFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaleFavoriteBinding>inflateInternal(inflater, R.layout.item_sale_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSaleFavoriteBinding>inflateInternal(inflater, R.layout.item_sale_favorite, null, false, component);
  }

  public static ItemSaleFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSaleFavoriteBinding)bind(component, view, R.layout.item_sale_favorite);
  }
}
