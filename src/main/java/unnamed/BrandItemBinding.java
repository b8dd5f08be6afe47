/*
 * Holds the single text view of the brand_item layout. inflate inflates without attaching, adds
 * the view to the parent itself only when attachToRoot is set, and wraps it in a
 * BrandItemBindingImpl with the default binding component.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BrandItemBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatTextView textView;
   public static final int layoutId;

   public BrandItemBinding(Object component, View root, int localFieldCount, AppCompatTextView textView) {
      super(component, root, localFieldCount);
      this.textView = textView;
   }

   static {
      layoutId = 0;
   }

   @NonNull
   public static BrandItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Passing false keeps the inflater from attaching, so the addView below is the only attach
      // step.
      View view = inflater.inflate(com.zalvirex.showroom.R.layout.brand_item, root, false);
      if (attachToRoot) {
         root.addView(view);
      }
      return new BrandItemBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
   }
}
