package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvirex.showroom.R;
import com.zalvirex.showroom.viewmodels.OrderViewModel;
import com.cybevel.core.api.models.Order;
import com.cybevel.core.exposed.models.Sale;
import com.cybevel.holo2.exposed.HoloView;

/**
 * Base binding of item_order (one order row), driven by an OrderViewModel and a favourite flag;
 * OrderItemBinding2 implements it.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView orderSale;

  @NonNull
  public final AppCompatImageView orderChevron;

  @NonNull
  public final AppCompatTextView orderFlows;

  @NonNull
  public final AppCompatTextView orderStatus;

  @NonNull
  public final HoloView orderMedia;

  @NonNull
  public final AppCompatTextView orderMerchant;

  @NonNull
  public final AppCompatTextView orderFavorite;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderTotal;

  @NonNull
  public final View divider;

  @Bindable
  protected OrderViewModel item;

  @Bindable
  protected Boolean favorite;

  protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView orderSale, AppCompatImageView orderChevron, AppCompatTextView orderFlows,
      AppCompatTextView orderStatus, HoloView orderMedia, AppCompatTextView orderMerchant,
      AppCompatTextView orderFavorite, AppCompatTextView orderTitle, AppCompatTextView orderTotal, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.orderSale = orderSale;
    this.orderChevron = orderChevron;
    this.orderFlows = orderFlows;
    this.orderStatus = orderStatus;
    this.orderMedia = orderMedia;
    this.orderMerchant = orderMerchant;
    this.orderFavorite = orderFavorite;
    this.orderTitle = orderTitle;
    this.orderTotal = orderTotal;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable OrderViewModel item);

  @Nullable
  public OrderViewModel getItem() {
    return item;
  }

  public abstract void setFavorite(@Nullable Boolean favorite);

  @Nullable
  public Boolean getFavorite() {
    return favorite;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
