/*
 * Binds one delivery option row. The three setters store isChecked, isSelected or the model, set
 * bit 1, 2 or 4 in dirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and pushes texts, colours, visibility and the radio state into the views. invalidateAll
 * sets bit 8, which every mask in executeBindings includes, so a full invalidate refreshes every
 * view. Higher bits are added during a pass to record which branch of a boolean chose each value,
 * and setVariable routes numeric variable ids to the same setters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class DeliverySelectBinding extends DeliveryOptionRelayBinding {

   /**
    * Views that carry an id but no binding expression; the container lands at slot 9 of the array
    * built by mapBindings.
    */
   @Nullable
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Pending-change bits, read and written under the instance lock; the constructor's
    * invalidateAll replaces the initial -1 with 8 before any pass runs.
    */
   public long dirtyFlags = -1L;


   static {
      viewsWithIds.put(R.id.mpRelayDeliverySelectContainer, 9);
   }

   public DeliverySelectBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // mapBindings fills a 10-slot array with the bound views, placed by their layout tags plus
      // the slots listed in viewsWithIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewsWithIds));
   }

   private DeliverySelectBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (MaterialCardView)bindings[0], (AppCompatTextView)bindings[4], (UnderlinedTextView)bindings[6], (AppCompatImageView)bindings[8], (HoloView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[5], (ConstraintLayout)bindings[9], (AppCompatTextView)bindings[3], (MaterialRadioButton)bindings[7]);
      // Clears the tag the layout used to locate each bound view, then ties the root to this
      // binding, and invalidateAll schedules the first full pass.
      this.cardView.setTag(null);
      this.descriptionView.setTag(null);
      this.linkView.setTag(null);
      this.arrowView.setTag(null);
      this.logoView.setTag(null);
      this.labelView.setTag(null);
      this.priceView.setTag(null);
      this.shippingDateView.setTag(null);
      this.radioButton.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void setModel(@Nullable DeliveryOptionViewModel model) {
      // Bit 4 marks the model as changed; notifyPropertyChanged uses the same id 9 that
      // setVariable maps to this setter, and requestRebind schedules executeBindings instead of
      // running it here.
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void setIsSelected(@Nullable Boolean isSelected) {
      // Bit 2 marks the selection as changed; id 17 matches setVariable.
      this.isSelected = isSelected;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(17);
      super.requestRebind();
   }

   @Override
   public void setIsChecked(@Nullable Boolean isChecked) {
      // Bit 1 marks the checked state as changed; id 19 matches setVariable.
      this.isChecked = isChecked;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(19);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshots and clears the bits under the lock, so a setter called during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean isChecked = this.isChecked;
      Boolean isSelected = this.isSelected;
      DeliveryOptionViewModel model = this.model;
      // Mask 9 is isChecked or a full invalidate; colours and the radio button are recomputed only
      // then, and a null isChecked unboxes to false.
      long checkedDirty = dirtyFlags & 9L;
      boolean showLogo = false;
      boolean checked;
      int priceColor;
      int labelColor;
      if (checkedDirty != 0L) {
         checked = ViewDataBinding.safeUnbox(isChecked);
         if (checkedDirty != 0L) {
            long flags;
            long extraFlags;
            if (checked) {
               flags = dirtyFlags | 512L;
               extraFlags = 2048L;
            } else {
               flags = dirtyFlags | 256L;
               extraFlags = 1024L;
            }

            dirtyFlags = flags | extraFlags;
         }

         // Checked rows get the accent colour on both price and label, unchecked rows the black
         // text colour.
         if (checked) {
            priceColor = getColorFromResource(this.priceView, R.color.omegaTextPrimaryAccent);
         } else {
            priceColor = getColorFromResource(this.priceView, R.color.omegaTextPrimaryBlack);
         }

         if (checked) {
            labelColor = getColorFromResource(this.labelView, R.color.omegaTextPrimaryAccent);
         } else {
            labelColor = getColorFromResource(this.labelView, R.color.omegaTextPrimaryBlack);
         }
      } else {
         checked = false;
         labelColor = 0;
         priceColor = 0;
      }

      // Mask 14 covers isSelected, model and invalidate, because the texts depend on both the
      // selection and the model.
      long selectedDirty = dirtyFlags & 14L;
      boolean selected;
      boolean notSelected;
      if (selectedDirty != 0L) {
         selected = ViewDataBinding.safeUnbox(isSelected);
         if (selectedDirty != 0L) {
            // These branch bits tell the later steps which model values to fetch: 32, 128 and 8192
            // for the relay title, formatted price and relay summary when selected, 16 and 4096
            // for the name and description when not.
            if (selected) {
               dirtyFlags = dirtyFlags | 32L | 128L | 8192L;
            } else {
               dirtyFlags = dirtyFlags | 16L | 64L | 4096L;
            }
         }

         // notSelected only feeds the arrow, so it is computed only when selection or invalidate
         // (mask 10) changed.
         if ((dirtyFlags & 10L) != 0L) {
            notSelected = !selected;
         } else {
            notSelected = false;
         }
      } else {
         notSelected = false;
         selected = false;
      }

      // Mask 12 is model or invalidate; with a null model the logo flag stays false and the
      // shipping date text is cleared.
      long modelDirty = dirtyFlags & 12L;
      String price = null;
      String shippingDate;
      if (modelDirty != 0L && model != null) {
         showLogo = model.getHasLogo();
         shippingDate = model.getShippingDate();
      } else {
         shippingDate = null;
      }

      String selectedPrice;
      String description;
      String relayTitle;
      String relaySubtitle;
      String label;
      // 12464 is the sum of the branch bits 16, 32, 128, 4096 and 8192, so only the values for the
      // chosen branch are fetched. Example: setIsSelected(true) alone gives flags 2, the selection
      // step adds 32, 128 and 8192, and this block reads the formatted price and the address label
      // and summary but not the name or description.
      if ((dirtyFlags & 12464L) != 0L) {
         if ((dirtyFlags & 128L) != 0L && model != null) {
            selectedPrice = model.getFormattedPrice();
         } else {
            selectedPrice = null;
         }

         if ((dirtyFlags & 4096L) != 0L && model != null) {
            description = model.getDescription();
         } else {
            description = null;
         }

         // 8224 is 32 or 8192; the relay address and its details are fetched once for both title
         // and summary, and a null model, relay address or details leaves both texts null.
         if ((dirtyFlags & 8224L) != 0L) {
            RelayAddressViewModel relayPoint;
            if (model != null) {
               relayPoint = model.getRelayAddress();
            } else {
               relayPoint = null;
            }

            DeliveryAddress2 details;
            if (relayPoint != null) {
               details = relayPoint.getAddress();
            } else {
               details = null;
            }

            if ((dirtyFlags & 32L) != 0L && details != null) {
               relayTitle = details.getLabel();
            } else {
               relayTitle = null;
            }

            if ((dirtyFlags & 8192L) != 0L && details != null) {
               relaySubtitle = details.getSummary();
            } else {
               relaySubtitle = null;
            }
         } else {
            relayTitle = null;
            relaySubtitle = null;
         }

         if ((dirtyFlags & 16L) != 0L && model != null) {
            label = model.getName();
         } else {
            label = null;
         }
      } else {
         relayTitle = null;
         relaySubtitle = null;
         label = null;
         selectedPrice = null;
         description = null;
      }

      // Selected rows show the address label, address summary and formatted price; unselected rows
      // show the model name and description and a null price, which clears the price text.
      long textDirty = 14L & dirtyFlags;
      if (textDirty != 0L) {
         if (!selected) {
            relayTitle = label;
         }

         if (selected) {
            price = selectedPrice;
         }

         if (!selected) {
            relaySubtitle = description;
         }
      } else {
         relayTitle = null;
         relaySubtitle = null;
         price = null;
      }

      if (textDirty != 0L) {
         TextViewBindingAdapter.setText(this.descriptionView, relaySubtitle);
         TextViewBindingAdapter.setText(this.labelView, relayTitle);
         TextViewBindingAdapter.setText(this.priceView, price);
      }

      // The link view gets the selected state and the arrow its negation.
      if ((dirtyFlags & 10L) != 0L) {
         ViewBindings2.setVisible(this.linkView, selected);
         ViewBindings2.setVisible(this.arrowView, notSelected);
      }

      if (modelDirty != 0L) {
         ViewBindings2.setVisible(this.logoView, showLogo);
         TextViewBindingAdapter.setText(this.shippingDateView, shippingDate);
      }

      // Colours and the checked state are written under the same mask 9 that computed them, so the
      // zero defaults from the else branch are never applied.
      if ((dirtyFlags & 9L) != 0L) {
         this.labelView.setTextColor(labelColor);
         this.priceView.setTextColor(priceColor);
         CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the invalidate bit 8, means a pass is still owed.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, since bit 8 alone already enables every update in
         // executeBindings.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Unknown ids return false so the caller knows the variable does not belong to this layout;
      // a value of the wrong type fails the cast.
      if (19 == variableId) {
         this.setIsChecked((Boolean)variable);
      } else if (17 == variableId) {
         this.setIsSelected((Boolean)variable);
      } else {
         if (9 != variableId) {
            return false;
         }

         this.setModel((DeliveryOptionViewModel)variable);
      }

      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (the constructor passes a local field count of 0), so
      // there is never a field change to react to.
      return false;
   }
}
