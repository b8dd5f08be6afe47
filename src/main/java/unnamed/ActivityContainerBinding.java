/*
 * Abstract binding holder for a container screen that keeps four views: the root relative layout,
 * a button bar, a recycler list and an empty-state text. It has no inflate or bind factories, so a
 * subclass constructor must pass the views in, and each final field is assigned once there.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityContainerBinding extends ViewDataBinding {
  public final @NonNull RelativeLayout container;

  public ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout container, LinearLayout buttonBar, RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonBar = buttonBar;
    this.list = list;
    this.emptyText = emptyText;
  }
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final RecyclerView list;

}
