package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class FragmentConsentsDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  protected FragmentConsentsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton cancelButton,
      com.google.android.material.button.MaterialButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /** Shows the message's labels on the confirm and cancel buttons. */
  public void bind(@Nullable MessageContent content) {
    if (content != null) {
      confirmButton.setText(content.getButtonLabel());
      cancelButton.setText(content.getCancelButtonLabel());
    }
  }

  @NonNull
  public static FragmentConsentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsDialogBinding>inflateInternal(inflater, R.layout.fragment_consents_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsDialogBinding>inflateInternal(inflater, R.layout.fragment_consents_dialog, null, false, component);
  }

  public static FragmentConsentsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsentsDialogBinding)bind(component, view, R.layout.fragment_consents_dialog);
  }
}
