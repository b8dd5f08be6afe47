/*
 * Data-binding holder for a marketplace cart product row. It exposes the row's text views, images,
 * list, flow helper, animation view and footer as final fields, and it carries a bindable
 * MPCartProductViewModel. The constructor receives the layout's views along with the superclass
 * binding state. inflate leaves construction to DataBindingUtil, which picks the concrete binding
 * for the layout. setViewModel is abstract, so a concrete subclass must implement it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

public abstract class CartProductBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView arrowImage;
   @NonNull
   public final MaterialTextView badgeText;
   @NonNull
   public final MaterialTextView countText;
   @NonNull
   public final MaterialTextView descriptionText;
   @NonNull
   public final Flow flow;
   @NonNull
   public final Group group;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final MaterialTextView labelText;
   @NonNull
   public final MaterialTextView oldPriceText;
   @NonNull
   public final MaterialTextView priceText;
   @NonNull
   public final MaterialTextView statusText;
   @NonNull
   public final MaterialTextView subtitleText;
   @NonNull
   public final MaterialTextView titleText;
   @NonNull
   public final RecyclerView itemsList;
   @NonNull
   public final HoloView holoView;
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final CheckableLottieAnimationView animationView;
   @NonNull
   public final AppCompatImageView closeIcon;
   @NonNull
   public final AppCompatTextView actionText;
   @NonNull
   public final LinearLayout footer;
   @Bindable
   public MPCartProductViewModel viewModel;
   public static final int layoutId;

   public abstract void setViewModel(@Nullable MPCartProductViewModel viewModel);

   /**
    * Each view argument is stored in the field for its role. root and localFieldCount go unchanged
    * to ViewDataBinding, which keeps the root view and the number of observed local fields.
    */
   public CartProductBinding(Object component, View root, int localFieldCount, Barrier barrier, Barrier barrier2, Group group, MaterialTextView titleText, AppCompatImageView iconImage, AppCompatImageView arrowImage, MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView oldPriceText, MaterialTextView badgeText, MaterialTextView descriptionText, RecyclerView itemsList, RecyclerView itemsList2, HoloView holoView, ConstraintLayout rootContainer, MaterialTextView countText, MaterialTextView statusText, CheckableLottieAnimationView animationView, MaterialTextView labelText, Flow flow, Flow flow2, Flow flow3, AppCompatImageView closeIcon, AppCompatTextView actionText, LinearLayout footer) {
      super(component, root, localFieldCount);
      this.group = group;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.arrowImage = arrowImage;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.oldPriceText = oldPriceText;
      this.badgeText = badgeText;
      this.descriptionText = descriptionText;
      this.itemsList = itemsList;
      this.holoView = holoView;
      // rootContainer is stored as container; it is a separate argument from root, which the
      // superclass keeps.
      this.container = rootContainer;
      this.countText = countText;
      this.statusText = statusText;
      this.animationView = animationView;
      this.labelText = labelText;
      this.flow = flow;
      this.closeIcon = closeIcon;
      this.actionText = actionText;
      this.footer = footer;
   }

   static {
      layoutId = 0;
   }

   /** Inflates item_mp_cart_product, a marketplace cart product row. */
   @NonNull
   public static CartProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // Unlike BrandItemBinding.inflate, attachment is left to DataBindingUtil, which attaches to
      // parent only when attachToParent is true.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.zalvirex.showroom.R.layout.item_mp_cart_product, parent, attachToParent);
   }
}
