/*
 * Handles the password screen's buttons: action 0 saves and any other value cancels. Save checks
 * all three inputs and only then asks the view model to set the password, passing the old and the
 * new value; cancel logs and navigates up.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.extensions.validateInput
import com.zalvirex.showroom.fragments.PasswordFragment

class PasswordClickListener(
    val fragment: PasswordFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                getPulsar().log("PasswordActivity - save")

                // FormBinding2's fields hold fragment_password's views under other names:
                // phoneInput is oldPassword, emailInput newPassword, passwordInput newPassword2.
                val binding = fragment.binding!!
                // binding!! throws if the fragment has no view binding. listOf runs every
                // validateInput call before all, so each field shows its own error even when an
                // earlier one fails.
                val noErrors = listOf(
                    binding.phoneLayout.validateInput(binding.phoneInput),
                    binding.passwordLayout.validateInput(binding.emailInput),
                    binding.emailLayout.validateInput(binding.passwordInput, validation = fragment.EmailMatch())
                ).all { it }

                if (noErrors) {
                    // The confirmation input is not passed on; it takes part only in validation.
                    fragment.viewModel.setPassword(
                        binding.phoneInput.text.toString(),
                        binding.emailInput.text.toString()
                    )
                }
            }
            else -> {
                getPulsar().log("PasswordActivity - cancel")

                fragment.findNavController().navigateUp()
            }
        }
    }
}
