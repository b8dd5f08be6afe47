/*
 * Data binding holder for a product section layout, keeping its holo view and title text. Every
 * inflate and bind overload resolves to a ViewDataBinding call with the same layout resource,
 * using DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;

public abstract class HoloLayoutBinding2 extends ViewDataBinding {
    
    @NonNull
    public final HoloView holoView;
    
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Set to 0 in the static block; the layout resource constant is what inflate and bind use.
     */
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * Both views must be passed in this order after the base arguments.
     */
    public HoloLayoutBinding2(final Object o, final View view, final int n, final HoloView holoView, final AppCompatTextView titleText) {
        super(o, view, n);
        this.holoView = holoView;
        this.titleText = titleText;
    }

  @NonNull
  public static HoloLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Variant with an explicit component; the generic call types the result as this binding.
    return ViewDataBinding.<HoloLayoutBinding2>inflateInternal(inflater, R.layout.product_section_block_move_forward, root, attachToRoot, component);
  }

  @NonNull
  public static HoloLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<HoloLayoutBinding2>inflateInternal(inflater, R.layout.product_section_block_move_forward, null, false, component);
  }

  public static HoloLayoutBinding2 bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoloLayoutBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this section layout for the cast to hold.
    return (HoloLayoutBinding2)bind(component, view, R.layout.product_section_block_move_forward);
  }
}
