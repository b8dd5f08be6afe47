package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemSearchSuggestHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView highlightedText;

  protected ItemSearchSuggestHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView highlightedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightedText = highlightedText;
  }

  @NonNull
  public static ItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestHistoryBinding>inflateInternal(inflater, R.layout.item_search_suggest_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestHistoryBinding>inflateInternal(inflater, R.layout.item_search_suggest_history, null, false, component);
  }

  public static ItemSearchSuggestHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchSuggestHistoryBinding)bind(component, view, R.layout.item_search_suggest_history);
  }
}
