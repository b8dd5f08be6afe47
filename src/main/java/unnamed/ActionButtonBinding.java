/*
 * Abstract data binding for the bottom_sheet_birthday layout that exposes its MaterialButton as
 * actionButton. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * and a binding component. The overloads without a component pass DataBindingUtil's default one.
 * bind wraps a view that already has this layout instead of inflating a new one.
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

public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Receives the icon and three text views but keeps only actionButton as a field, so callers
     * reach the other views only through the root view.
     */
    public ActionButtonBinding(Object component, View root, int localFieldCount, MaterialButton actionButton, AppCompatImageView icon,
                               AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
    }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.bottom_sheet_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent, so the view comes back unattached and gets no layout
    // parameters from a root.
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.bottom_sheet_birthday, null, false, component);
  }

  public static ActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view, and the cast
    // assumes the result is an ActionButtonBinding.
    return (ActionButtonBinding)bind(component, view, R.layout.bottom_sheet_birthday);
  }
}
