/*
 * Abstract binding holder for the item_cart_advantage_bloc layout. Of the many views its
 * constructor receives, it keeps the recycler view, the two buttons and the input field with its
 * layout. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with that layout id. Overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public abstract class AdvantageCartItemBinding extends ViewDataBinding {
  public final @NonNull MaterialButton primaryButton;

  public final @NonNull RecyclerView recyclerView;

  /**
   * Views arrive by position, and only five of the eleven are stored: recyclerView,
   * secondaryButton, inputField, inputLayout and primaryButton. The text view, title card, root
   * view, content text, image view and label are dropped, so callers cannot reach them through
   * this class.
   */
  public AdvantageCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatTextView textView, MaterialCardView titleLayout, RecyclerView recyclerView, View root, AppCompatTextView content, MaterialButton secondaryButton, TextInputEditText inputField, OmegaTextInputLayout inputLayout, MaterialButton primaryButton, AppCompatImageView imageView, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.primaryButton = primaryButton;
  }

  public final @NonNull
  MaterialButton secondaryButton;

  public final @NonNull
  TextInputEditText inputField;
  public final @NonNull
  OmegaTextInputLayout inputLayout;

  public static final int LAYOUT = 0;

  @NonNull
  public static AdvantageCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload, which is where the
    // layout id is chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvantageCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvantageCartItemBinding>inflateInternal(inflater, R.layout.item_cart_advantage_bloc, root, attachToRoot, component);
  }

  @NonNull
  public static AdvantageCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvantageCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree whose root has no parent
    // layout parameters.
    return ViewDataBinding.<AdvantageCartItemBinding>inflateInternal(inflater, R.layout.item_cart_advantage_bloc, null, false, component);
  }

  public static AdvantageCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvantageCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view works only if it was inflated from item_cart_advantage_bloc;
    // otherwise the cast fails.
    return (AdvantageCartItemBinding)bind(component, view, R.layout.item_cart_advantage_bloc);
  }
}
