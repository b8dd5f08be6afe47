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
            1 -> {
                getPulsar().log("PasswordActivity - save")

                val binding = fragment.binding!!
                val noErrors = listOf(
                    binding.emailLayout.validateInput(binding.emailInput),
                    binding.passwordLayout.validateInput(binding.passwordInput),
                    binding.phoneLayout.validateInput(binding.phoneInput, validation = fragment.PasswordMatch())
                ).all { it }

                if (noErrors) {
                    fragment.viewModel.setPassword(
                        binding.emailInput.text.toString(),
                        binding.passwordInput.text.toString()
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
