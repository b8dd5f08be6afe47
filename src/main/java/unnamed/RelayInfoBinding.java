package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding base of a relay's info line: the title of a DeliveryOptionViewModel. */
public abstract class RelayInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  @Nullable
  protected DeliveryOptionViewModel item;

  public RelayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable DeliveryOptionViewModel item);
}
