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

                val noErrors = listOf(
                    validateInput(fragment.binding.oldPasswordLayout, fragment.binding.oldPassword, validator = null),
                    validateInput(fragment.binding.newPasswordLayout, fragment.binding.newPassword, optional = false, validator = fragment.newPasswordCheck()),
                    validateInput(fragment.binding.newPassword2Layout, fragment.binding.newPassword2, optional = false, validator = fragment.confirmPasswordCheck())
                ).all { it }

                if (noErrors) {
                    val viewModel = fragment.viewModel
                    viewModel.launchJob("JOB_PASSWORD",
                        block = setPasswordJob(
                            viewModel,
                            fragment.binding.oldPassword.text.toString(),
                            fragment.binding.newPassword.text.toString()
                        )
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
