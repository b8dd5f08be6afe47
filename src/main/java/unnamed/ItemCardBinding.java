/*
 * Declares the abstract binding for a selectable card. It holds final references to the card's
 * views, assigned once in the constructor, and two bindable variables: an item view model and a
 * selected flag, whose setters subclasses implement. Several constructor parameters are stored
 * under different field names, so the parameter order, not the parameter names, decides which view
 * ends up in which field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cybevel.holo2.exposed.HoloView;

public abstract class ItemCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HoloView holoBanner;

  @NonNull
  public final HoloView holoOverlay;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public DeliveryOptionViewModel mItem;

  @Bindable
  public Boolean mSelected;

  static {
    // DEFAULT_VALUE is assigned in the static initializer rather than inline, so it is not a
    // compile-time constant and callers do not inline it.
    DEFAULT_VALUE = 0;
  }

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier badgeBarrier, AppCompatTextView badgeText, MaterialCardView cardView,
      AppCompatTextView deliveryDate, HoloView holoBanner, LinearLayout leftPanel,
      LinearLayout rightPanel, AppCompatTextView price, AppCompatTextView priceStrike,
      HoloView holoOverlay, ConstraintLayout container, AppCompatTextView name,
      MaterialRadioButton radio1) {
    // The local field count goes straight to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.cardView = cardView;
    // deliveryDate is stored as subtitleText. In the same way, price, priceStrike, name and radio1
    // below become priceText, oldPriceText, titleText and radioButton.
    this.subtitleText = deliveryDate;
    this.holoBanner = holoBanner;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.priceText = price;
    this.oldPriceText = priceStrike;
    this.holoOverlay = holoOverlay;
    this.container = container;
    this.titleText = name;
    this.radioButton = radio1;
  }

  public abstract void setItem(@Nullable DeliveryOptionViewModel item);

  public abstract void setSelected(@Nullable Boolean selected);
}
