package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that keeps only textView as a field; the image view argument is not stored. LAYOUT
 * is 0.
 */
public abstract class AccountItemBinding extends ViewDataBinding {
  public final @NonNull AppCompatTextView textView;

  public AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.textView = textView;
  }

  public static final int LAYOUT = 0;
}
