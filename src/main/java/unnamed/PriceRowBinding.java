/*
 * Data-binding class for the item_account_used_advantage layout, exposing a title, an underlined
 * text, a subtitle and a price view. The static inflate and bind overloads all go through
 * ViewDataBinding for that layout. The short forms fill in DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class PriceRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final UnderlinedTextView underlinedText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Three of the text arguments share the AppCompatTextView type, so their order must match the
     * subclass's call or text will land in the wrong view.
     */
    public PriceRowBinding(Object component, View root, int count,
                           ConstraintLayout rowLayout,
                           AppCompatTextView titleText,
                           UnderlinedTextView underlinedText,
                           AppCompatTextView subtitleText,
                           AppCompatTextView priceText) {
        super(component, root, count);
        this.titleText = titleText;
        this.underlinedText = underlinedText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<PriceRowBinding>inflateInternal(inflater, R.layout.item_account_used_advantage, root, attachToRoot, component);
  }

  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the root detached.
    return ViewDataBinding.<PriceRowBinding>inflateInternal(inflater, R.layout.item_account_used_advantage, null, false, component);
  }

  public static PriceRowBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PriceRowBinding)bind(component, view, R.layout.item_account_used_advantage);
  }
}
