package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class LanguageSelectionBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final MaterialButton submitButton;

  protected LanguageSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languageList,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageList = languageList;
    this.submitButton = submitButton;
  }

  @NonNull
  public static LanguageSelectionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectionBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_authentication_language, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectionBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectionBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_authentication_language, null, false, component);
  }

  public static LanguageSelectionBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectionBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (LanguageSelectionBindingBase)bind(component, view, R.layout.bottom_sheet_authentication_language);
  }
}
