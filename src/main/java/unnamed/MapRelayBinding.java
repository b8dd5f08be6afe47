/*
 * Declares a data-binding class for a relay map item. It holds a nested relay info binding, a map
 * view, and an optional chevron and divider. Its inflate method builds the item_delivery_relay_map
 * layout with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class MapRelayBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final RelayInfoBinding headerLayout;

  @NonNull
  public final MapRelayView footerLayout;

  /**
   * Marked nullable, so callers must check chevronImage and divider before use.
   */
  @Nullable
  public final AppCompatImageView chevronImage;

  @Nullable
  public final View divider;

  public MapRelayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelayInfoBinding headerLayout, MapRelayView footerLayout, AppCompatImageView chevronImage,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.chevronImage = chevronImage;
    this.divider = divider;
  }


  @NonNull
  public static MapRelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root is used only for layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<MapRelayBinding>inflateInternal(inflater, R.layout.item_delivery_relay_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
