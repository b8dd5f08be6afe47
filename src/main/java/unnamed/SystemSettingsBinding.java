/*
 * Abstract binding for the notification system-settings item layout that exposes its action button
 * and title text. It offers static inflate and bind entry points. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those inflate or bind the single item_notification_system_settings layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SystemSettingsBinding extends ViewDataBinding {

    public static final int ROOT_ID = 0;


    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Only the button and title are stored; the card and information image arguments are accepted
     * but kept in no field.
     */
    public SystemSettingsBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView mrCardView, AppCompatImageView informationImage, MaterialButton actionButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

  @NonNull
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<SystemSettingsBinding>inflateInternal(inflater, R.layout.item_notification_system_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<SystemSettingsBinding>inflateInternal(inflater, R.layout.item_notification_system_settings, null, false, component);
  }

  public static SystemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the framework can bind the view to this layout's binding, then casts
    // the result.
    return (SystemSettingsBinding)bind(component, view, R.layout.item_notification_system_settings);
  }
}
