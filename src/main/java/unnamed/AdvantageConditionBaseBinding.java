package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class AdvantageConditionBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView advantageConditionContent;

  @NonNull
  public final TextView advantageConditionTitle;

  protected AdvantageConditionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advantageConditionContent,
      TextView advantageConditionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advantageConditionContent = advantageConditionContent;
    this.advantageConditionTitle = advantageConditionTitle;
  }

  @NonNull
  public static AdvantageConditionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvantageConditionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvantageConditionBaseBinding>inflateInternal(inflater, R.layout.bottom_sheet_advantage_condition, root, attachToRoot, component);
  }

  @NonNull
  public static AdvantageConditionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvantageConditionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvantageConditionBaseBinding>inflateInternal(inflater, R.layout.bottom_sheet_advantage_condition, null, false, component);
  }

  public static AdvantageConditionBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvantageConditionBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvantageConditionBaseBinding)bind(component, view, R.layout.bottom_sheet_advantage_condition);
  }
}
