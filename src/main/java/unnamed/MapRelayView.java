package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cybevel.holo2.exposed.HoloView;

/** Base of MapRelayBinding2 (content_map_relay_info): the relay card's views and variables. */
public abstract class MapRelayView extends ViewDataBinding {
  public final AppCompatImageView infinityLogoView;
  public final MaterialButton selectButton;
  public final AppCompatTextView shippingDateView;
  public final AppCompatImageView expandIcon;
  public final AppCompatTextView distanceView;
  public final AppCompatTextView priceView;
  public final AppCompatTextView relayView;
  public final AppCompatImageView favoriteView;
  public final AppCompatTextView hoursView;
  public final LinearLayout detailsLayout;
  public final HoloView logoImage;
  public final AppCompatTextView labelView;
  @Nullable protected Boolean isFavorite;
  @Nullable protected DeliveryOptionViewModel model;
  @Nullable protected DeliveryOptionViewModel viewModel;
  @Nullable protected Boolean isTablet;

  protected MapRelayView(Object component, android.view.View root, int localFieldCount,
      AppCompatImageView infinityLogoView, MaterialButton selectButton, AppCompatTextView shippingDateView,
      AppCompatImageView expandIcon, AppCompatTextView distanceView, AppCompatTextView priceView,
      AppCompatTextView relayView, AppCompatImageView favoriteView, AppCompatTextView hoursView,
      LinearLayout detailsLayout, HoloView logoImage, AppCompatTextView labelView) {
    super(component, root, localFieldCount);
    this.infinityLogoView = infinityLogoView;
    this.selectButton = selectButton;
    this.shippingDateView = shippingDateView;
    this.expandIcon = expandIcon;
    this.distanceView = distanceView;
    this.priceView = priceView;
    this.relayView = relayView;
    this.favoriteView = favoriteView;
    this.hoursView = hoursView;
    this.detailsLayout = detailsLayout;
    this.logoImage = logoImage;
    this.labelView = labelView;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  public abstract void setModel(@Nullable DeliveryOptionViewModel model);

  public void setViewModel(@Nullable DeliveryOptionViewModel viewModel) {
    this.viewModel = viewModel;
    setModel(viewModel);
  }

  public void setIsTablet(@Nullable Boolean isTablet) {
    this.isTablet = isTablet;
    requestRebind();
  }

  /** The relay's address (lines, then zip and city) of a delivery option; none without a relay. */
  public static void bindRelay(AppCompatTextView view, @Nullable DeliveryOptionViewModel model) {
    RelayAddressViewModel relay = model != null ? model.getRelayAddress() : null;
    view.setText(relay != null && relay.getAddress() != null ? relay.getAddress().getSummary() : null);
  }
}
