package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base exposing only textView; LAYOUT is 0.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  public final @NonNull AppCompatTextView textView;

  /**
   * Arguments go unchanged to ViewDataBinding.
   */
  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static final int LAYOUT = 0;
}
