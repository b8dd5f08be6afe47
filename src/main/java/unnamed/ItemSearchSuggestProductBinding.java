package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemSearchSuggestProductBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView highlightedText;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView saleName;

  protected ItemSearchSuggestProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView highlightedText,
      com.cybevel.holo2.exposed.HoloView image,
      androidx.appcompat.widget.AppCompatTextView saleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightedText = highlightedText;
    this.image = image;
    this.saleName = saleName;
  }

  @NonNull
  public static ItemSearchSuggestProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestProductBinding>inflateInternal(inflater, R.layout.item_search_suggest_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestProductBinding>inflateInternal(inflater, R.layout.item_search_suggest_product, null, false, component);
  }

  public static ItemSearchSuggestProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchSuggestProductBinding)bind(component, view, R.layout.item_search_suggest_product);
  }
}
