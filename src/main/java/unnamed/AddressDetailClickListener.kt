/*
 * Handles two kinds of click on the address detail screen, chosen by kind: 0 opens the country
 * picker bottom sheet, and any other value validates the form. The country path replaces the sheet
 * stored on the fragment with a new one that is wired to an AddressCountryCallback, and shows it
 * in the child fragment manager. The save path builds an Address from the inputs and the view
 * model state and passes it to addressViewModel.setClientAddress, or shows a snackbar when a field
 * fails validation.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.extensions.validateInput
import com.zalvirex.showroom.fragments.AddressCountryBottomSheet
import com.zalvirex.showroom.fragments.AddressCountryCallback
import com.zalvirex.showroom.fragments.AddressDetailFragment
import com.cybevel.core.exposed.models.Address
import unnamed.SnackbarUtils.showSnackbar

/**
 * kind is fixed when the listener is built, so each instance always takes the same branch.
 */
internal class AddressDetailClickListener(
    private val fragment: AddressDetailFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The sheet left from an earlier click is dismissed before its reference is
                // overwritten, because after that it could no longer be reached.
                fragment.countryBottomSheet?.dismissFragmentSafely(fragment.childFragmentManager)
                val bottomSheet =
                    AddressCountryBottomSheet().apply {
                        arguments = Bundle()
                        dismissCallback = AddressCountryCallback(fragment)
                    }
                fragment.countryBottomSheet = bottomSheet

                bottomSheet.showFragmentSafely(
                    fragment.childFragmentManager,
                    "CountryBottomSheet"
                )
            }
            else -> {
                pulsarManager.log("AddressDetailFragment - onValidateClickListener")
                with(fragment) {
                    hideKeyboard(view)
                    // Every validateInput call runs before all() combines the results, so each
                    // layout gets its own error state. A chain of && would stop at the first
                    // failure. The fiscal field counts as valid while its layout is hidden.
                    listOf(
                        binding.addressLayoutName.validateInput(binding.addressName),
                        binding.addressLayoutFirstName.validateInput(binding.addressFirstName),
                        binding.addressLayoutLastName.validateInput(binding.addressLastName),
                        binding.addressLayoutAddress.validateInput(binding.addressAddress),
                        binding.addressLayoutZipCode.validateInput(binding.addressZipCode),
                        binding.addressLayoutCity.validateInput(binding.addressCity),
                        binding.addressLayoutPhone.validateInput(binding.addressPhone),
                        if (binding.addressLayoutFiscal.visibility == View.VISIBLE)
                            binding.addressLayoutFiscal.validateInput(
                                binding.addressFiscal
                            ) else true
                    ).all { it }
                        .also {
                            if (it) {
                                // A missing addressId becomes 0 in the Address but -1 when it is
                                // passed to setClientAddress. A missing adrCiv or country code
                                // becomes 0, and the fiscal value is null while its layout is
                                // hidden.
                                val address = Address(
                                    addressId ?: 0L,
                                    binding.addressName.getTextOrEmpty(),
                                    binding.addressFirstName.getTextOrEmpty(),
                                    binding.addressLastName.getTextOrEmpty(),
                                    addressViewModel.addressDetail.value?.address?.adrCiv
                                        ?: 0,
                                    binding.addressCity.getTextOrEmpty(),
                                    addressViewModel.selectedCountry.value?.code ?: 0,
                                    binding.addressZipCode.getTextOrEmpty(),
                                    binding.addressPhone.getTextOrEmpty(),
                                    if (binding.addressLayoutFiscal.visibility == View.VISIBLE)
                                        binding.addressFiscal.getTextOrEmpty() else null,
                                    null,
                                    false,
                                    addressViewModel.addressDetail.value?.address?.adrType,
                                    binding.addressAddress.getTextOrEmpty(),
                                    binding.addressAddress2.getTextOrEmpty(),
                                )
                                addressViewModel.setClientAddress(
                                    address,
                                    addressId ?: -1L
                                )
                            } else {
                                binding.rootLayout.showSnackbar(
                                    getString(R.string.account_address_empty_fields)
                                )
                                    ?.apply {
                                        // Anchoring the snackbar to the validate button places it
                                        // above the button, so the button is not covered.
                                        anchorView = binding.addressValidateBtn
                                    }
                            }
                        }
                }
            }
        }
    }
}
