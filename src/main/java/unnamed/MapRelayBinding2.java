/*
 * Binds a relay card on a map. setIsFavorite and setModel store their value, set bit 1 or 2 in
 * dirtyFlags and request a rebind; executeBindings clears those bits and writes the favourite
 * icon, texts, visibility and relay view from the model. invalidateAll sets bit 4, which both
 * masks 5 and 6 include, so a full pass refreshes everything, and bits 8 and 16 are added during a
 * pass to record whether the model reported a logo.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class MapRelayBinding2 extends MapRelayView {

   /**
    * Views with ids but no expressions, placed at slots 8 to 12 of the 13-slot array from
    * mapBindings.
    */
   @Nullable
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Read and written under the instance lock; the constructor's invalidateAll replaces the
    * initial -1 with 4.
    */
   public long dirtyFlags = -1L;


   static {
      viewsWithIds.put(R.id.mapRelayFavorite, 8);
      viewsWithIds.put(R.id.mapRelayInfoLabelLayout, 9);
      viewsWithIds.put(R.id.mapHourIco, 10);
      viewsWithIds.put(R.id.mapRelayHoursTxt, 11);
      viewsWithIds.put(R.id.mapChooseBtn, 12);
   }

   public MapRelayBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds));
   }

   private MapRelayBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (AppCompatImageView)bindings[7], (MaterialButton)bindings[12], (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[10], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[8], (AppCompatTextView)bindings[11], (LinearLayout)bindings[9], (HoloView)bindings[2], (AppCompatTextView)bindings[1]);
      // Clears the tags used to locate bound views, including the root ConstraintLayout at slot 0,
      // which is not kept in a field.
      this.favoriteView.setTag(null);
      this.shippingDateView.setTag(null);
      this.priceView.setTag(null);
      this.relayView.setTag(null);
      this.distanceView.setTag(null);
      this.infinityLogoView.setTag(null);
      this.labelView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void setIsFavorite(@Nullable Boolean isFavorite) {
      // Bit 1 marks the favourite flag as changed; id 20 matches setVariable.
      this.isFavorite = isFavorite;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(20);
      super.requestRebind();
   }

   @Override
   public void setModel(@Nullable DeliveryOptionViewModel model) {
      // Bit 2 marks the model as changed; id 24 matches setVariable.
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(24);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshots and clears the bits under the lock, so a setter called during this pass
      // schedules another one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean isFavorite = this.isFavorite;
      DeliveryOptionViewModel model = this.model;
      boolean notFavorite;
      if ((dirtyFlags & 5L) != 0L) {
         // A null isFavorite unboxes to false, so notFavorite is true and the favourite view
         // receives true.
         notFavorite = !ViewDataBinding.safeUnbox(isFavorite);
      } else {
         notFavorite = false;
      }

      long modelDirty = dirtyFlags & 6L;
      boolean showRelay;
      String price;
      boolean showLogo;
      boolean showDistance;
      String distanceText;
      String relayTitle;
      String shippingDate;
      // Mask 6 is model or invalidate; with a null model every value falls back to null or false.
      if (modelDirty != 0L) {
         RelayAddressViewModel relayPoint;
         if (model != null) {
            showRelay = model.getHasAddress();
            relayPoint = model.getRelayAddress();
            price = model.getFormattedPrice();
            showLogo = model.getHasLogo();
            showDistance = model.getHasDistance();
            shippingDate = model.getShippingDate();
         } else {
            price = null;
            showLogo = false;
            showRelay = false;
            showDistance = false;
            shippingDate = null;
            relayPoint = null;
         }

         if (modelDirty != 0L) {
            // Bit 16 records that the logo flag was true, so getHasLogoInfinity below is queried
            // only for models with a logo.
            if (showLogo) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         int distance;
         DeliveryAddress2 details;
         if (relayPoint != null) {
            distance = relayPoint.getDistance();
            details = relayPoint.getAddress();
         } else {
            distance = 0;
            details = null;
         }

         // Whole-number distance followed by " m", so 250 becomes "250 m"; a missing relay address
         // yields "0 m".
         distanceText = distance + " m";
         if (details != null) {
            relayTitle = details.getLabel();
         } else {
            relayTitle = null;
         }
      } else {
         distanceText = null;
         relayTitle = null;
         price = null;
         showLogo = false;
         showRelay = false;
         showDistance = false;
         shippingDate = null;
      }

      boolean showInfinityLogo;
      if ((dirtyFlags & 16L) != 0L && model != null) {
         showInfinityLogo = model.getHasLogoInfinity();
      } else {
         showInfinityLogo = false;
      }

      long bindDirty = 6L & dirtyFlags;
      boolean infinityLogoVisible;
      // The infinity logo gets true only when both getHasLogo and getHasLogoInfinity returned
      // true.
      if (bindDirty != 0L && showLogo) {
         infinityLogoVisible = showInfinityLogo;
      } else {
         infinityLogoVisible = false;
      }

      if ((dirtyFlags & 5L) != 0L) {
         ViewBindings2.setVisible(this.favoriteView, notFavorite);
      }

      // Every model-driven view, including the bindRelay call on the relay view, updates together
      // under mask 6.
      if (bindDirty != 0L) {
         TextViewBindingAdapter.setText(this.shippingDateView, shippingDate);
         TextViewBindingAdapter.setText(this.priceView, price);
         MapRelayView.bindRelay(this.relayView, model);
         ViewBindings2.setVisible(this.relayView, showRelay);
         TextViewBindingAdapter.setText(this.distanceView, distanceText);
         ViewBindings2.setVisible(this.distanceView, showDistance);
         ViewBindings2.setVisible(this.infinityLogoView, infinityLogoVisible);
         TextViewBindingAdapter.setText(this.labelView, relayTitle);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit means a pass is still owed.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Unknown ids return false; a value of the wrong type fails the cast.
      if (20 == variableId) {
         this.setIsFavorite((Boolean)variable);
      } else {
         if (24 != variableId) {
            return false;
         }

         this.setModel((DeliveryOptionViewModel)variable);
      }

      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is never a field change to handle.
      return false;
   }
}
