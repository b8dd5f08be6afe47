package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.Chip disabledChip;

  @NonNull
  public final com.google.android.material.chip.Chip enabledChip;

  @NonNull
  public final android.widget.TextView label;

  protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.Chip disabledChip,
      com.google.android.material.chip.Chip enabledChip,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledChip = disabledChip;
    this.enabledChip = enabledChip;
    this.label = label;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.item_sale_notification_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.item_sale_notification_suggestion, null, false, component);
  }

  public static SuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestionItemBinding)bind(component, view, R.layout.item_sale_notification_suggestion);
  }
}
