package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.holo2.exposed.HoloView avatar;

  @NonNull
  public final com.google.android.material.button.MaterialButton connectionButton;

  @NonNull
  public final android.widget.LinearLayout menusLayout;

  @NonNull
  public final android.widget.LinearLayout submenusLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView welcomeText;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.holo2.exposed.HoloView avatar,
      com.google.android.material.button.MaterialButton connectionButton,
      android.widget.LinearLayout menusLayout,
      android.widget.LinearLayout submenusLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.connectionButton = connectionButton;
    this.menusLayout = menusLayout;
    this.submenusLayout = submenusLayout;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
