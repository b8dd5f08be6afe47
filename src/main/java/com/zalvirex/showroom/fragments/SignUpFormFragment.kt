/*
 * Shows a sign-up form bound to an activity-scoped authentication view model, taking the email,
 * password, provider type and token from the fragment arguments and leaving the screen when no
 * email is given. onCreateView inflates the binding and gives it the view model. onViewCreated
 * then observes progress, errors and login results, wires listeners and styles the terms
 * checkboxes. Email or password sign-up errors navigate back to the sign-up destination with the
 * errors passed as "error_<key>" arguments, while other errors are shown on the matching input
 * layouts. The binding is cleared in onDestroyView, so each later access goes through a null
 * check.
 */
package com.zalvirex.showroom.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.cybevel.omega.exposed.DatePickerFragment
import com.cybevel.vortex.exposed.Vortex
import java.text.SimpleDateFormat
import java.util.Locale
import org.jdeferred.Promise
import unnamed.BaseFragment
import unnamed.DateSetListener
import unnamed.FailCallback
import unnamed.NoOpClickListener
import unnamed.RadioGroupCheckListener
import unnamed.SignUpFocusChangeListener
import unnamed.SignUpFormBinding
import unnamed.SignUpClickListener
import unnamed.VxTransactionHandler
import unnamed.concat
import unnamed.addSingleLineFilter
import unnamed.addTextWatcher
import unnamed.findBaseActivity
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.removeTextWatcher
import unnamed.setClickableText
import unnamed.SnackbarUtils.showSnackbar

/**
 * Fragment used to display Sign up form, either after using
 * Plain Sign up
 * Or after signing in successfully using a social network
 */
class SignUpFormFragment: BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state outlives this fragment's view.
     */
    private val viewModel    : AuthenticationAndroidViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding              : SignUpFormBinding?             = null
    /**
     * Assigned only in onViewCreated after the email argument is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email       : String
    var password             : String?                        = null
    var providerType         : String?                        = null
    var token                : String?                        = null

    /**
     * Gives the error colour only when highlighting is on and the box exists and is unchecked. A
     * null box makes the comparison false, so it gets the primary colour. Example: enabled and
     * unchecked gives omegaError, enabled and checked gives omegaTextPrimaryBlack.
     */
    @ColorRes
    fun pickCheckboxColor(checkBox: CompoundButton?, isEnabled: Boolean) =
        if (isEnabled && (checkBox?.isChecked == false)) R.color.omegaError else R.color.omegaTextPrimaryBlack

    /**
     * Does nothing while the fragment has no context. Both terms labels are built as the label, a
     * space and the link text, with label.length + 1 as the index where the link text begins, and
     * both open the same page through openCgvPage.
     */
    fun updateCgvStyle(isEnabled: Boolean) {
        val ctx = context ?: return

        val label      = getString(R.string.register_cgv_info)
        val bindingCgv = binding?.cgvLayout

        val cgvText   = getString(R.string.core_cgv)
        val cgvColor  = pickCheckboxColor(bindingCgv?.cgvCheckBox, isEnabled)
        bindingCgv?.cgvLabel?.setClickableText(concat(label, ' ', cgvText), label.length + 1, cgvColor) { openCgvPage() }

        val cguText   = getString(R.string.cgv)
        val cguColor  = pickCheckboxColor(bindingCgv?.cguCheckBox, isEnabled)
        bindingCgv?.cguLabel?.setClickableText(concat(label, ' ', cguText), label.length + 1, cguColor) { openCgvPage() }

        val pubColor  = pickCheckboxColor(bindingCgv?.pubCheckBox, isEnabled)
        bindingCgv?.pubLabel?.setTextColor(ContextCompat.getColor(ctx,pubColor))

        // Null checkboxes are skipped. The unchecked state uses the error colour when highlighting
        // is on and the unchecked background otherwise, while the checked state always uses the
        // checked background.
        listOf(bindingCgv?.cgvCheckBox, bindingCgv?.cguCheckBox, bindingCgv?.pubCheckBox).forEach { bindingCgvCheckBox ->
            if (bindingCgvCheckBox == null) return@forEach
            val colorIdx = if (isEnabled) R.color.omegaError else R.color.omegaAssetsCheckBoxUncheckedBackground
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                    ContextCompat.getColor(bindingCgvCheckBox.context,colorIdx),
                    ContextCompat.getColor(bindingCgvCheckBox.context, R.color.omegaAssetsCheckBoxCheckedBackground)
            )
            val checkBoxList = ColorStateList(states, colors)
            CompoundButtonCompat.setButtonTintList(bindingCgvCheckBox, checkBoxList)
            // Redraws the box so the new tint shows at once.
            bindingCgvCheckBox.invalidate()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    public fun getAuthViewModel()  = viewModel

    /**
     * Resolves the terms route through Vortex with this fragment and returns the promise with its
     * success and failure handlers attached.
     */
    fun openCgvPage(): Promise<*, *, *> = Vortex.from(Vortex.get(getString(R.string.ROUTE_SRP_APP_CGV)), this)
        .done(VxTransactionHandler)
        .fail(FailCallback(context))

    fun showBirthdayPicker() {
        // The same pattern is given to the picker and to the listener's formatter, so the picked
        // date and the formatted text use one format.
        val dateFormat = "dd/MM/yyyy"
        DatePickerFragment.newInstance(getAuthViewModel().firstName.value, dateFormat, System.currentTimeMillis(),DateSetListener(this, SimpleDateFormat(dateFormat, Locale.getDefault())))
            .showFragmentSafely(childFragmentManager, "BIRTHDAY_DATE_PICKER")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding        = SignUpFormBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.viewModel  = getAuthViewModel()

        return binding.root
    }

    /**
     * Text watchers are removed while the binding is still set; the binding is cleared only after
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        binding?.lastNameInput?.removeTextWatcher()
        binding?.firstNameInput?.removeTextWatcher()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an email the fragment pops itself and returns before any observer or listener is
        // registered.
        val email      = arguments?.getString("email") ?: run {
            this.findNavController().popBackStack()
            return
        }
        this.email     = email
        password       = arguments?.getString("password")
        providerType   = arguments?.getString("provider_type")
        token          = arguments?.getString("token")

        // The progress value goes to the base activity's onCartItemsChanged, and the loader shows
        // only while it is above zero.
        getAuthViewModel().progress.observeLatest(viewLifecycleOwner) { cartItemCount ->
            (findBaseActivity())?.onCartItemsChanged(cartItemCount)
            binding?.loader?.isVisible = cartItemCount > 0
        }

        getAuthViewModel().error.observeWithSource(viewLifecycleOwner) { error ->
            binding?.coordinator?.showSnackbar(error.message())
        }

        getAuthViewModel().loginData.observeWithSource(viewLifecycleOwner) { loginState ->
            if (loginState.connectViewModel.signupErrors.isNotEmpty()) {
                val signupErrors  = loginState.connectViewModel.signupErrors
                // Any error keyed "email" or "password" sends the user back to sign-up instead of
                // showing errors here.
                val emailPassword = signupErrors.any {it.key in listOf("email", "password")}
                if (emailPassword) {
                    findNavController().navigate(R.id.action_sign_up_form_to_sign_up, bundleOf(
                        "email" to email,
                        "password" to password,
                        *signupErrors.mapNotNull {
                            // Errors without a key are dropped; a key "email" becomes the argument
                            // "error_email".
                            val k = it.key ?: return@mapNotNull null
                            "error_$k" to it.message
                        }.toTypedArray()
                    ))
                    return@observeWithSource
                }
                // Known keys set their layout error and skip to the next error. Any other key
                // shows a snackbar with the first error's message. Example: errors [firstname,
                // other] mark the first-name layout and then show the first-name message in a
                // snackbar.
                for (error in signupErrors) {
                    when (error.key) {
                        "firstname"   -> {
                            binding?.firstNameLayout?.let {it.error = error.message }
                            continue
                        }
                        "lastname"    -> {
                            binding?.lastNameLayout?.let {it.error = error.message }
                            continue
                        }
                        "birthdate"   -> {
                            binding?.birthdateLayout?.let {it.error =  error.message }
                            continue
                        }
                        "sponsorcode" -> {
                            binding?.sponsorCodeLayout?.let {it.error =  error.message }
                            continue
                        }
                    }
                    signupErrors.firstOrNull()?.message.let { message ->
                        binding?.coordinator?.showSnackbar(message)
                    }
                }
            }
        }

        binding?.toolbar?.setupWithNavController(findNavController())
        binding?.coordinator?.setOnClickListener(NoOpClickListener)

        binding?.radioGroup?.let { radioGroup ->
            val checks = arrayOf<CompoundButton>(binding!!.firstRadioButton, binding!!.secondRadioButton)
            for (button in arrayOf(binding?.firstRadioButton, binding?.secondRadioButton)) {
                // Each change swaps the background of the button's parent between the checked and
                // unchecked border drawables.
                button?.setOnCheckedChangeListener(RadioGroupCheckListener(radioGroup, checks) { button ->
                    val parent = button?.parent as? View
                    parent?.setBackgroundResource(
                        if (button?.isChecked == true)
                            R.drawable.radiobutton_border_checked
                        else R.drawable.radiobutton_border
                    )
                })
            }
        }

        binding?.lastNameInput?.addSingleLineFilter()
        binding?.firstNameInput?.addSingleLineFilter()

        // Typing in a name field clears that field's error from a previous sign-up attempt.
        binding?.lastNameInput?.addTextWatcher { binding?.lastNameLayout?.error = null }
        binding?.firstNameInput?.addTextWatcher { binding?.firstNameLayout?.error = null }

        // The code argument tells listeners apart: the language button uses 0, the sign-up button
        // 1 and the birthdate click 2. The focus listeners use 0 for the form container and 1 for
        // the birthdate.
        binding?.headerLayout?.languageButton?.setOnClickListener(SignUpClickListener(this, DEFAULT_CODE))
        binding?.formContainer?.onFocusChangeListener = SignUpFocusChangeListener(this, DEFAULT_CODE)

        binding?.signUpButton?.setOnClickListener(SignUpClickListener(this, DEFAULT_CODE + 1))

        // Argument values are copied into the view model only on a fresh creation, not when state
        // is restored.
        if (savedInstanceState == null) {
            arguments?.getString("firstname")?.let { getAuthViewModel().email.value = it }
            arguments?.getString("lastname")?.let{ getAuthViewModel().password.value = it }
        }

        // Applies the bound values now, so the radio drawables are in their final state before the
        // jump below.
        binding?.executePendingBindings()
        binding?.radioGroup?.jumpDrawablesToCurrentState() // Disable the fade-in/out animation

        // With no key listener the field takes no typed input, and the date comes only through its
        // click and focus listeners.
        binding?.birthdateInput?.keyListener = null
        binding?.birthdateInput?.onFocusChangeListener = SignUpFocusChangeListener(this, DEFAULT_CODE + 1)
        binding?.birthdateInput?.setOnClickListener(SignUpClickListener(this, DEFAULT_CODE + 2))

        // Starts with highlighting off: labels use the primary colour and unchecked boxes the
        // unchecked background.
        updateCgvStyle(false)
    }
}
