/*
 * Binds an address-detail form to a view model that exposes two LiveData values: the selected
 * country and an address summary. Change callbacks and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the LiveData
 * the bits cover, re-registers observers on them, and writes the resulting strings into the ten
 * text inputs. The country field and the other nine fields refresh independently, so a change to
 * one source leaves the other's fields untouched. The constructor marks everything dirty, so the
 * first pass fills every field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel;
import com.cybevel.core.exposed.models.Address;
import com.cybevel.core.exposed.models.Country;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public class AddressDetailBindingImpl extends FragmentAddressDetailBinding {
     @Nullable
     public static final SparseIntArray sViewsWithIds = new SparseIntArray();
     /**
      * Pending-change bit set, read and written only inside synchronized(this) blocks so that
      * callbacks and the binding pass can run on different threads.
      */
     public long mDirtyFlags;

     static {
          sViewsWithIds.put(R.id.app_bar, 11);
          sViewsWithIds.put(R.id.toolbar, 12);
          sViewsWithIds.put(R.id.toolbarTitle, 13);
          sViewsWithIds.put(androidx.navigation.ui.R.id.container, 14);
          sViewsWithIds.put(R.id.addressLayoutName, 15);
          sViewsWithIds.put(R.id.addressLayoutPhone, 16);
          sViewsWithIds.put(R.id.addressPhoneInfo, 17);
          sViewsWithIds.put(R.id.addressLayoutFiscal, 18);
          sViewsWithIds.put(R.id.addressLayoutFirstName, 19);
          sViewsWithIds.put(R.id.addressLayoutLastName, 20);
          sViewsWithIds.put(R.id.addressLayoutAddress, 21);
          sViewsWithIds.put(R.id.addressLayoutZipCode, 22);
          sViewsWithIds.put(R.id.addressLayoutCity, 23);
          sViewsWithIds.put(R.id.addressLayoutCountry, 24);
          sViewsWithIds.put(R.id.addressLayoutAddress2, 25);
          sViewsWithIds.put(R.id.addressValidateBtn, 26);
     }

     public AddressDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
          // 27 is the slot count, indexes 0 to 26, and must cover the highest index used in
          // sViewsWithIds and in the constructor below.
          this(component, view, mapBindings(component, view, 27, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
     }

     private AddressDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
          // The 2 passed up is the number of observed local fields, matching the two LiveData
          // slots (0 and 1) handled in onFieldChange.
          super(component, view, 2, (TextInputEditText)bindings[6], (TextInputEditText)bindings[10], (TextInputEditText)bindings[8], (TextInputEditText)bindings[9], (TextInputEditText)bindings[4], (TextInputEditText)bindings[3], (TextInputEditText)bindings[5], (OmegaTextInputLayout)bindings[21], (OmegaTextInputLayout)bindings[25], (OmegaTextInputLayout)bindings[23], (OmegaTextInputLayout)bindings[24], (OmegaTextInputLayout)bindings[19], (OmegaTextInputLayout)bindings[18], (OmegaTextInputLayout)bindings[20], (OmegaTextInputLayout)bindings[15], (OmegaTextInputLayout)bindings[16], (OmegaTextInputLayout)bindings[22], (TextInputEditText)bindings[1], (TextInputEditText)bindings[2], (AppCompatTextView)bindings[17], (MaterialButton)bindings[26], (TextInputEditText)bindings[7], (AppBarLayout)bindings[11], (ConstraintLayout)bindings[14], (CoordinatorLayout)bindings[0], (Toolbar)bindings[12], (TextView)bindings[13]);
          // Every bit is set until invalidateAll narrows the value to 8.
          this.mDirtyFlags = -1L;
          // Tags on the bound inputs are reset to null once mapBindings has located them.
          this.addressAddress.setTag(null);
          this.addressAddress2.setTag(null);
          this.addressCity.setTag(null);
          this.addressCountry.setTag(null);
          this.addressFirstName.setTag(null);
          this.addressFiscal.setTag(null);
          this.addressLastName.setTag(null);
          this.addressName.setTag(null);
          this.addressPhone.setTag(null);
          this.addressZipCode.setTag(null);
          // Associates the root view with this binding so the binding can later be found from the
          // view.
          this.setRootTag(view);
          this.invalidateAll();
     }

     public void executeBindings() {
          long dirtyFlags;
          synchronized(this) {
               // Snapshotting and clearing under the lock means a change that arrives during this
               // pass sets fresh bits for the next pass instead of being wiped.
               dirtyFlags = this.mDirtyFlags;
               this.mDirtyFlags = 0L;
          }

          AddressDetailAndroidViewModel viewModel = this.viewModel;
          String adrShipping = null;
          String numFiscal;
          String countryName;
          String adrPhone;
          String adrZip;
          String adrCity;
          String label;
          String adrShipping2;
          String adrLastname;
          String adrFirstname;
          // Bit 1: selected country, bit 2: address detail, bit 4: view model, bit 8: full rebind.
          if ((0xfL & dirtyFlags) != 0L) {
               // 0xd covers bits 1, 4 and 8. Example: if only the address detail changed, the
               // flags are 2, and 2 & 0xd is 0, so the country is neither re-read nor rewritten at
               // the final check.
               if ((dirtyFlags & 0xdL) != 0L) {
                    LiveData selectedCountry;
                    if (viewModel != null) {
                         selectedCountry = viewModel.getSelectedCountry();
                    } else {
                         selectedCountry = null;
                    }
                    // Moves the slot-0 observer onto the current LiveData, or drops it when that
                    // is null, so a replaced view model stops driving this binding.
                    this.updateLiveDataRegistration(0, selectedCountry);
                    Country country;
                    if (selectedCountry != null) {
                         // A missing view model, LiveData, value or country name each end in a
                         // null countryName.
                         country = (Country)selectedCountry.getValue();
                    } else {
                         country = null;
                    }
                    if (country != null) {
                         countryName = country.getName();
                    } else {
                         countryName = null;
                    }
               } else {
                    countryName = null;
               }

               // 0xe covers bits 2, 4 and 8, so the nine address fields refresh on an address
               // change, a new view model or a full rebind.
               if ((dirtyFlags & 0xeL) != 0L) {
                    LiveData addressDetail;
                    if (viewModel != null) {
                         addressDetail = viewModel.getAddressDetail();
                    } else {
                         addressDetail = null;
                    }
                    // Slot 1 is the id onFieldChange routes to onChangeViewModelAddressDetail.
                    this.updateLiveDataRegistration(1, addressDetail);
                    AddressSummary summary;
                    if (addressDetail != null) {
                         summary = (AddressSummary)addressDetail.getValue();
                    } else {
                         summary = null;
                    }
                    Address address;
                    if (summary != null) {
                         address = summary.address;
                         // The summary's region, not a field of Address, feeds the addressName
                         // input.
                         label = summary.region;
                    } else {
                         label = null;
                         address = null;
                    }
                    if (address != null) {
                         adrShipping2 = address.getAdrShipping2();
                         numFiscal = address.getNumFiscal();
                         // adrShipping is the only string initialised at declaration, which is why
                         // the null branches below never assign it.
                         adrShipping = address.getAdrShipping();
                         adrPhone = address.getAdrPhone();
                         adrZip = address.getAdrZip();
                         adrCity = address.getAdrCity();
                         adrFirstname = address.getAdrFirstname();
                         adrLastname = address.getAdrLastname();
                    } else {
                         adrShipping2 = null;
                         adrCity = null;
                         adrPhone = null;
                         adrZip = null;
                         adrFirstname = null;
                         numFiscal = null;
                         adrLastname = null;
                    }
               } else {
                    adrShipping2 = null;
                    adrCity = null;
                    adrPhone = null;
                    adrZip = null;
                    adrFirstname = null;
                    numFiscal = null;
                    adrLastname = null;
                    label = null;
               }
          } else {
               adrShipping2 = null;
               adrCity = null;
               adrPhone = null;
               adrZip = null;
               adrFirstname = null;
               numFiscal = null;
               adrLastname = null;
               label = null;
               countryName = null;
          }

          // Uses the same mask as the read above, so fields are written only when their values
          // were just recomputed.
          if ((0xeL & dirtyFlags) != 0L) {
               TextViewBindingAdapter.setText(this.addressAddress, adrShipping);
               TextViewBindingAdapter.setText(this.addressAddress2, adrShipping2);
               TextViewBindingAdapter.setText(this.addressCity, adrCity);
               TextViewBindingAdapter.setText(this.addressFirstName, adrFirstname);
               TextViewBindingAdapter.setText(this.addressFiscal, numFiscal);
               TextViewBindingAdapter.setText(this.addressLastName, adrLastname);
               TextViewBindingAdapter.setText(this.addressName, label);
               TextViewBindingAdapter.setText(this.addressPhone, adrPhone);
               TextViewBindingAdapter.setText(this.addressZipCode, adrZip);
          }

          if ((dirtyFlags & 0xdL) != 0L) {
               TextViewBindingAdapter.setText(this.addressCountry, countryName);
          }
     }

     public boolean hasPendingBindings() {
          boolean pending;
          synchronized(this) {
               pending = this.mDirtyFlags != 0L;
          }

          return pending;
     }

     public void invalidateAll() {
          synchronized(this) {
               // Assigns rather than ORs. Bit 8 is inside every mask (8 & 0xf, 8 & 0xe and 8 & 0xd
               // are all nonzero), so it alone forces a complete pass.
               this.mDirtyFlags = 8L;
          }

          this.requestRebind();
     }

     /**
      * localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the base
      * class a rebind is needed.
      */
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch(localFieldId) {
          case 0:
               return this.onChangeViewModelSelectedCountry((MutableLiveData)object, fieldId);
          case 1:
               return this.onChangeViewModelAddressDetail((MutableLiveData)object, fieldId);
          default:
               return false;
          }
     }

     private boolean onChangeViewModelAddressDetail(MutableLiveData<AddressSummary> data, int fieldId) {
          // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false, so
          // no rebind follows.
          if (fieldId == 0) {
               synchronized(this) {
                    this.mDirtyFlags |= 2L;
               }

               return true;
          } else {
               return false;
          }
     }

     private boolean onChangeViewModelSelectedCountry(MutableLiveData<Country> data, int fieldId) {
          if (fieldId == 0) {
               synchronized(this) {
                    this.mDirtyFlags |= 1L;
               }

               return true;
          } else {
               return false;
          }
     }

     public boolean setVariable(int variableId, @Nullable Object value) {
          // 36 is the same id setViewModel passes to notifyPropertyChanged. Other ids are refused
          // with false.
          if (36 == variableId) {
               this.setViewModel((AddressDetailAndroidViewModel)value);
               return true;
          } else {
               return false;
          }
     }

     @Override
     public void setViewModel(@Nullable AddressDetailAndroidViewModel viewModel) {
          this.viewModel = viewModel;
          synchronized(this) {
               // Bit 4 makes the next pass fetch both LiveData from the new view model and move
               // both observers onto them.
               this.mDirtyFlags |= 4L;
          }

          this.notifyPropertyChanged(36);
          super.requestRebind();
     }
}
