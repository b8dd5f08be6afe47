/*
 * Runs the first sign-up screen, which collects an e-mail and a password, checks them and then
 * opens the sign-up form with both values. On first creation the fields are prefilled from the
 * fragment arguments, and any field errors passed in are shown once. The activity-scoped view
 * model supplies the regex rules that submitForm checks against, a progress count that drives the
 * loading indicator, and login errors that are shown as snackbars. Activity results go to the
 * Facebook callbackManager, and FacebookResultHandler turns a Facebook profile into the same form
 * navigation. The binding exists only between onCreateView and onDestroyView, so every view access
 * goes through it with a null check.
 */
package com.zalvirex.showroom.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.verify
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.FacebookUser
import unnamed.BaseFragment
import unnamed.FragmentSignUpBinding
import unnamed.SignUpFragmentClickListener
import unnamed.EditorActionHandler
import unnamed.StaticClickListeners
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.navigateIfActionExists
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.toggleVisibility
import unnamed.SnackbarUtils.showSnackbar
import unnamed.isValidEmail
import unnamed.matchesRegex

class SignUpFragment : BaseFragment() {
    /**
     * Set to null in onDestroyView so the fragment stops holding the destroyed view hierarchy.
     */
    var binding: FragmentSignUpBinding? = null
    /**
     * Assigned in onViewCreated and removed in onDestroyView, so onDestroyView relies on
     * onViewCreated having run.
     */
    lateinit var textWatcher: TextWatcher

    /**
     * Scoped to the host activity, so fragments in the same activity share one instance and its
     * loaded config.
     */
    val viewModel: AuthenticationAndroidViewModel by activityViewModels()

    /**
     * Created with the fragment, so results forwarded from onActivityResult always have a target.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Opens the sign-up form with the Facebook profile, or reports that the profile has no e-mail.
     */
    class FacebookResultHandler(private val fragment: SignUpFragment) :
        (Pair<FacebookUser, AccessToken>) -> Unit {

        // A profile without an e-mail never reaches the form. The user gets the incorrect-e-mail
        // snackbar instead.
        override fun invoke(result: Pair<FacebookUser, AccessToken>) {
            val facebookUser = result.first
            val facebookToken = result.second
            facebookUser.email?.let {
                this.fragment.findNavController().navigate(
                    R.id.action_sign_up_to_sign_up_form,
                    bundleOf(
                        "provider_name" to "Facebook",
                        "provider_type" to "facebook",
                        "token" to facebookToken.token,
                        "email" to it,
                        "firstname" to facebookUser.firstName,
                        "lastname" to facebookUser.lastName
                    )
                )
            } ?: run {
                this.fragment.showSnackbar(this.fragment.getString(R.string.core_email_incorrect))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSignUpBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Prefills only on first creation, so arguments don't overwrite a state the framework is
        // restoring.
        savedInstanceState ?: run {
            arguments?.getString("email")?.let {
                binding?.email?.setText(it)
            }
            arguments?.getString("password")?.let {
                binding?.password?.setText(it)
            }
        }

        // Each passed-in error is removed after it is shown, so a later onViewCreated on the same
        // arguments doesn't show it again.
        arguments?.getString("error_email")?.let {
            binding?.textInputEmail?.error = it
            arguments?.remove("error_email")
        }

        arguments?.getString("error_password")?.let {
            binding?.textInputPassword?.error = it
            arguments?.remove("error_password")
        }

        viewModel.progress.observeLatest(viewLifecycleOwner, ::onLoading)

        viewModel.loginError.observeWithSource(viewLifecycleOwner, ::onError)

        // The loaded config supplies the regex rules. Until configLiveData has a value, submitForm
        // falls back to its default checks.
        viewModel.loadConfig(CachePolicy(true))

        SDKTracker.analyticsTracker(getString(R.string.ga_default_inscription))

        binding?.toolbar?.setupWithNavController(findNavController())
        binding?.contentView?.frame?.setOnClickListener(SignUpFragmentClickListener(this, 0))
        binding?.email?.let { it.setOnEditorActionListener(EditorActionHandler(it)) }
        binding?.password?.let { it.setOnEditorActionListener(EditorActionHandler(it)) }
        binding?.container?.setOnClickListener(StaticClickListeners.containerClickListener)
        // A TextView holds a single editor action listener, so this call replaces the one set on
        // the password field above and hands it the fragment.
        binding?.password?.setOnEditorActionListener(EditorActionHandler(this))

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {
                // Runs only when a span is replaced by text of the same length, e.g. count 3 and
                // after 3. The event is sent only while the password is not masked.
                if (count == after) {
                    // Tracks the password being shown in clear text
                    if (binding?.password?.transformationMethod !is PasswordTransformationMethod)
                        SDKTracker.analyticsEventTracker(
                            "Default", "MDP", "MDP Afficher"
                        )
                }
            }

            override fun onTextChanged(
                text: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Reacts only when characters are inserted. Typing "a" gives count 1 and clears
                // the error, while pasting three spaces gives count 3 and a blank text, which sets
                // the empty-password error. Deleting text leaves the error as it is.
                if (count > 0) {
                    val enabled: Boolean = binding?.password?.text?.isNotBlank() == true
                    binding?.textInputPassword?.error = if (enabled) null else getString(R.string.core_password_empty)
                }
            }

            override fun afterTextChanged(text: Editable) {
            }
        }

        binding?.password?.addTextChangedListener(textWatcher)
        // Clearing the e-mail error on any edit stops submitForm's pre-check from blocking the
        // next attempt on a stale error.
        binding?.email?.doAfterTextChanged { binding?.textInputEmail?.error = null }
        binding?.cancelButton?.setOnClickListener(SignUpFragmentClickListener(this, 1))
        binding?.saveButton?.setOnClickListener(SignUpFragmentClickListener(this, 2))
        binding?.titleText?.setOnClickListener(SignUpFragmentClickListener(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hides the loading indicator before the callback manager handles the result.
        binding?.loadingIndicator.toggleVisibility(false)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Runs before the binding is set to null, because the binding is the only route to the
        // password field.
        binding?.password?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_REGISTER")
    }

    private fun onLoading(loading: Int) {
        // Passes the progress count to the host activity as well as driving the local indicator.
        findBaseActivity()?.onCartItemsChanged(loading)
        binding?.loadingIndicator.toggleVisibility(loading > 0)
    }

    private fun onError(error: SRPError) {
        showSnackbar(error.message())
    }

    fun submitForm() {
        // Does nothing when no view exists.
        val theBinding = binding ?: return

        val config = viewModel.configLiveData.value
        val emailRegex = config?.regexRules?.get("email")
        val passwordRegex = config?.regexRules?.get("password")

        // Any error already on a field blocks submission. The e-mail field is checked first, and
        // the first error's text becomes the snackbar message.
        val interdit = listOf(
            theBinding.textInputEmail,
            theBinding.textInputPassword
        ).firstOrNull { it.error != null }
        if (interdit != null) {
            showSnackbar(interdit.error.toString())
            return
        } else {
            // Both checks are stored before they are combined, so the password is verified even
            // when the e-mail fails. A non-empty config regex replaces the default e-mail check.
            val checkEmail = theBinding.textInputEmail.verify(
                inputText = theBinding.email,
                errorResourceId = R.string.signup_email_error
            ) { text ->
                if (!emailRegex.isNullOrEmpty()) {
                    matchesRegex(text, emailRegex, false)
                } else {
                    text.isValidEmail()
                }
            }

            val checkPassword = theBinding.textInputPassword.verify(
                inputText = theBinding.password,
                errorResourceId = R.string.signup_password_error
            ) { text ->
                if (!passwordRegex.isNullOrEmpty()) {
                    matchesRegex(text, passwordRegex, false)
                } else {
                    // With no password rule in the config, any password passes this check.
                    true
                }
            }

            if (checkEmail && checkPassword) {
                // Only navigates once both checks pass, and it passes the text exactly as typed.
                findNavController().navigateIfActionExists(
                    R.id.action_sign_up_to_sign_up_form,
                    bundleOf(
                        "email" to theBinding.email.text.toString(),
                        "password" to theBinding.password.text.toString()
                    )
                )
            }
        }
    }

    fun showSnackbar(message: String?) {
        // Anchors every snackbar from this screen, including those from FacebookResultHandler, to
        // the scroll view.
        binding?.scrollView.showSnackbar(message)
    }
}
