/*
 * Abstract data-binding holder for the item_menu_account layout, exposing one text view that a
 * concrete subclass passes in. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads that take no component
 * first fetch DataBindingUtil.getDefaultComponent(), so the short and long forms build the same
 * kind of binding.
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

public abstract class AccountItemBinding extends ViewDataBinding {
  public final @NonNull AppCompatTextView textView;

  /**
   * The image view argument is accepted but not kept; only the text view becomes a field.
   */
  public AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.textView = textView;
  }

  public static final int LAYOUT = 0;

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.item_menu_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.item_menu_account, null, false, component);
  }

  public static AccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_menu_account.
    return (AccountItemBinding)bind(component, view, R.layout.item_menu_account);
  }
}
