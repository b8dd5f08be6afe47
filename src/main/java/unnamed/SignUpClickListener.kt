/*
 * Handles clicks on the sign-up form, with kind choosing the action: 0 opens the language bottom
 * sheet, 1 validates and submits the form, and any other value opens the birthday picker.
 * Submitting checks both name fields and the two required consent boxes. An unchecked box brings
 * up a snackbar. On success it logs a sponsor event and starts a register job on the
 * authentication view model.
 */
package unnamed

import android.view.View
import unnamed.SnackbarUtils.showSnackbar
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.extensions.validateInput
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.fragments.SignUpFormFragment
import com.zalvirex.showroom.tracking.SDKTracker

class SignUpClickListener(private val fragment: SignUpFormFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fm = fragment.childFragmentManager
                LanguageBottomSheet().showFragmentSafely(fm, "AUTHENTICATION_LANGUAGE_BOTTOM_SHEET")
            }

            1 -> {
                val fragment = fragment
                val binding = fragment.binding
                // A missing binding counts as invalid; each field is validated on its own line, so
                // both are checked even when the first fails.
                val isLastNameValid = binding?.lastNameLayout?.validateInput(binding.lastNameInput, false) ?: false
                val isFirstNameValid = binding?.firstNameLayout?.validateInput(binding.firstNameInput, false) ?: false

                fragment.updateCgvStyle(true)
                val cgv1 = binding?.cgvLayout?.cgvCheckBox?.isChecked == false
                val cgv2 = binding?.cgvLayout?.cguCheckBox?.isChecked == false
                val cgv3 = binding?.cgvLayout?.pubCheckBox?.isChecked == false
                // Only the first two boxes are required; the advertising box feeds only optout
                // below.
                val isCheckedCGV = !cgv1 && !cgv2

                // This shows whenever consent fails, even when the name fields are also invalid.
                if (!isCheckedCGV) {
                    fragment.activity?.let { BindingHelper.hideKeyboard(it) }
                    binding?.formContainer.showSnackbar(fragment.getString(R.string.register_error_cgv_not_accepted))
                }

                if (isLastNameValid && isFirstNameValid && isCheckedCGV) {
                    // The sponsor entry is classified only for tracking: text passing isValidEmail
                    // logs email, and anything else logs code.
                    if (!binding?.sponsorInput?.text.isNullOrEmpty()) {
                        val content = binding?.sponsorInput?.text?.toString()
                        if (content != null && content.isValidEmail()) {
                            SDKTracker.analyticsEventTracker("Registration", "Parrainage", "email")
                        } else {
                            SDKTracker.analyticsEventTracker("Registration", "Parrainage", "code")
                        }
                    }

                    val vm = fragment.getAuthViewModel()
                    // The value 3 is sent when the men option is selected, and 2 otherwise.
                    val gender = if (vm.gender.value == R.id.genderMen) 3 else 2

                    // The job is launched under the name job_register, and its failures go to the
                    // view model's ExceptionHandler.
                    vm.launchJob(
                        "job_register",
                        errorHandler = AuthenticationAndroidViewModel.ExceptionHandler(model = vm)
                    ) { vm.register(
                        providerType = fragment.providerType,
                        providerToken = fragment.token,
                        gender = gender,
                        email = fragment.email,
                        firstName = vm.email.value ?: "",
                        lastName = vm.password.value ?: "",
                        birthday = convertFormat(vm.firstName.value, "dd/MM/yyyy", "yyyy-MM-dd"),
                        sponsorCode = vm.lastName.value ?: "",
                        optout = binding?.cgvLayout?.pubCheckBox?.isChecked != true,
                        password = fragment.password,
                    ) }
                }
            }

            else -> {
                fragment.showBirthdayPicker()
            }
        }
    }
}
