/*
 * Data binding holder for the banner condition bottom sheet layout, keeping one text view; the
 * second text view passed to the constructor is not stored. Every inflate and bind overload
 * resolves to ViewDataBinding with that layout resource, using DataBindingUtil's default component
 * when none is passed.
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

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;
    /**
     * Set to 0 in the static block; inflate and bind use the layout resource constant instead.
     */
    public static final int LAYOUT_ID;
    
    /**
     * The kept text view is the first one passed; the second is accepted but dropped.
     */
    public SingleTextBinding(final Object o, final View view, final int n, final AppCompatTextView textView, final AppCompatTextView appCompatTextView3) {
        super(o, view, n);
        this.textView = textView;
    }
    
    static {
        LAYOUT_ID = 0;
    }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom sheet layout; the generic call types the result as this binding.
    return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.bottom_sheet_banner_condition, root, attachToRoot, component);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view to a parent
    // itself.
    return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.bottom_sheet_banner_condition, null, false, component);
  }

  public static SingleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the banner condition layout for the cast to hold.
    return (SingleTextBinding)bind(component, view, R.layout.bottom_sheet_banner_condition);
  }
}
