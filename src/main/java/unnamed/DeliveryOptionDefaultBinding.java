/*
 * Declares a data-binding class for a delivery option card. It holds the card's eight views,
 * passed in through the constructor, and two bindable variables, item and favorite. Subclasses
 * supply setItem and setFavorite, the entry points for changing those variables.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cybevel.holo2.exposed.HoloView;

public abstract class DeliveryOptionDefaultBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HoloView holoView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialRadioButton selectButton;

  @Bindable
  public DeliveryOptionViewModel item;

  /**
   * Boxed, so a null favorite stays distinct from false; both bindable fields are left unassigned
   * by the constructor and start as null.
   */
  @Bindable
  public Boolean favorite;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding; each
   * view argument is stored as given in its final field.
   */
  public DeliveryOptionDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatTextView titleText,
      HoloView holoView, AppCompatTextView priceText, AppCompatTextView subtitleText,
      ConstraintLayout rootLayout, AppCompatTextView labelText,
      MaterialRadioButton selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.holoView = holoView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.selectButton = selectButton;
  }

  public abstract void setItem(@Nullable DeliveryOptionViewModel item);

  public abstract void setFavorite(@Nullable Boolean favorite);

}
