package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeliveryMoreOptionRelayBinding extends ViewDataBinding {
   @NonNull
   public final MaterialButton button;
   /**
    * Always 0; a static final field assigned once in the static initializer below.
    */
   public static final int layoutId;

   /**
    * The button is stored for callers; the rest goes to ViewDataBinding.
    */
   public DeliveryMoreOptionRelayBinding(Object component, View root, int localFieldCount, MaterialButton button) {
      super(component, root, localFieldCount);
      this.button = button;
   }

   static {
      layoutId = 0;
   }
}
