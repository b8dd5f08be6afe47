/*
 * Abstract data-binding base for a layout with a text label and an image icon; subclasses pass the
 * inflated views to the constructor, which hands the binding component, root and field count to
 * ViewDataBinding and keeps the label and icon as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelayBinding extends ViewDataBinding {

   public static final int LAYOUT_ID;
   @NonNull
   public final TextView label;
   @NonNull
   public final AppCompatImageView icon;

   public BaseRelayBinding(Object bindingComponent, View root, int localFieldCount, TextView label, TextView secondText, AppCompatImageView icon) {
      super(bindingComponent, root, localFieldCount);
      this.label = label;
      this.icon = icon;
   }

   static {
      LAYOUT_ID = 0;
   }
}
