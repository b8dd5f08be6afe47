/*
 * Drives the login screen by wiring the email/password form and a Facebook button to the
 * activity-scoped authentication view model, then reacting to its progress and error streams.
 * Email login validates both fields and launches "job_login". Facebook login receives a user/token
 * pair from loginWithFacebook, stores it in facebook and launches "job_facebook". Errors from
 * signUpError go through onFacebookError, which either opens sign-up or shows a snackbar. The
 * binding only exists between onCreateView and onDestroyView, so every use of it checks for null
 * first.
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
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.validateInput
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.FacebookUser
import unnamed.AppStateHolder
import unnamed.BaseFragment
import unnamed.FragmentLoginBinding
import unnamed.addSingleLineFilter
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.getStringOrNull
import unnamed.hideKeyboard
import unnamed.loginWithFacebook
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class LoginFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a callback that arrives outside that
     * window finds null and does nothing.
     */
    private var binding: FragmentLoginBinding? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment shares
     * it with the activity's other fragments.
     */
    private val authViewModel: AuthenticationAndroidViewModel by activityViewModels()
    /**
     * onActivityResult forwards every activity result here, and this is how the Facebook login
     * result reaches its callback.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Assigned in onViewCreated and read again in onDestroyView to detach it, so onViewCreated
     * must run before onDestroyView.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Kept so that onFacebookError can prefill sign-up with the Facebook profile; any other
     * sign-up error clears it.
     */
    private var facebook: Pair<FacebookUser, AccessToken>? = null

    fun attemptLogin() {
        val binding = this.binding ?: return

        // The infix `and` does not short-circuit, so both validateInput calls run and both fields
        // show their errors together; with && an invalid email would hide the password message.
        if (binding.textInputEmail.validateInput(
                binding.email,
                messageID = R.string.core_email_incorrect
            ) and
            binding.textInputPassword.validateInput(
                binding.password,
                messageID = R.string.core_password_empty
            )
        ) {
            hideKeyboard(view)
            // The email and password text is read inside the job, and failures go to the view
            // model's ExceptionHandler.
            authViewModel.launchJob(
                "job_login",
                errorHandler = AuthenticationAndroidViewModel.ExceptionHandler(model = authViewModel)
            ) {
                authViewModel.login(
                    binding.email.text.toString(),
                    binding.password.text.toString()
                )
            }
        }
    }

    fun onFacebookResult(it: Pair<FacebookUser, AccessToken>) {
        facebook = it
        val facebookAccessToken = it.second
        // Only the token string is sent to the view model; the full pair stays in facebook in case
        // the error path redirects to sign-up.
        authViewModel.launchJob(
            "job_facebook",
            errorHandler = AuthenticationAndroidViewModel.ExceptionHandler(model = authViewModel)
        ) { authViewModel.facebook(facebookAccessToken.token) }
    }

    /**
     * loading is a count of running work, and any value above zero shows both bars. For example, 2
     * shows them and 0 hides them.
     */
    private fun onLoading(loading: Int) {
        findBaseActivity()?.showLoadingBar(loading > 0)
        binding?.progressBar.toggleVisibility(loading > 0)
    }

    private fun onError(throwable: SRPError) {
        binding?.appBar.showSnackbar(throwable.message())
    }

    private fun onFacebookError(error: SRPError) {
        // -15: the Facebook user has no account yet and is sent to sign-up
        if (error.statusCode == -15) {
            // Records whether the prefilled navigation happened. With no stored pair or no email
            // it stays false and the plain sign-up route is used instead.
            var completed = false
            facebook?.let { (facebookUser, token) ->
                facebookUser.email?.let { email ->
                    findNavController().navigate(
                        R.id.action_loginFragment_to_signUpFormFragment,
                        bundleOf(
                            "provider_name" to "Facebook",
                            "provider_type" to "facebook",
                            "token" to token.token,
                            "email" to email,
                            "firstname" to facebookUser.firstName,
                            "lastname" to facebookUser.lastName,
                        )
                    )
                    completed = true
                }
            }
            if (!completed) {
                findNavController().navigate(R.id.action_login_to_sign_up)
            }
        } else {
            // Any other error drops the stored pair and logs out an existing Facebook SDK session,
            // so the next tap starts a fresh login. A failure during logout is only recorded in
            // Crashlytics before the snackbar shows.
            facebook = null
            try {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            onError(error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLoginBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_CONNECT")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hides the local progress bar before callbackManager dispatches the Facebook callbacks.
        binding?.progressBar.toggleVisibility(false)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three observers are bound to viewLifecycleOwner, so their callbacks are tied to the
        // view's lifetime rather than the fragment's.
        authViewModel.progress.observeLatest(viewLifecycleOwner, ::onLoading)

        authViewModel.loginError.observeWithSource(viewLifecycleOwner, ::onError)

        // signUpError goes to onFacebookError rather than onError so that status -15 can redirect
        // to sign-up.
        authViewModel.signUpError.observeWithSource(viewLifecycleOwner, ::onFacebookError)

        SDKTracker.analyticsTracker(getString(R.string.ga_default_login))
        binding?.apply {
            toolbar.setupWithNavController(findNavController())
            languageCard.flag.setOnClickListener {
                findNavController().navigate(R.id.action_login_to_settings)
            }
            email.addSingleLineFilter()
            password.addSingleLineFilter()
            container.setOnClickListener {
                hideKeyboard(view)
            }
            // The keyboard's Done action submits just like the enter button; returning false for
            // other actions leaves their default handling in place.
            password.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        // Track when password is displayed
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // The event fires only when a span is replaced by text of equal length and the
                // field is not masked by PasswordTransformationMethod. Typing one character (count
                // 0, after 1) does not fire it.
                if (count == after
                    && binding?.password?.transformationMethod !is PasswordTransformationMethod
                ) {
                    SDKTracker.analyticsEventTracker("Default", "MDP", "MDP Afficher")
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The error is updated only when characters were inserted: blank text shows the
                // empty-password message and anything else clears it. Deletions leave the current
                // error untouched.
                if (count > 0) {
                    binding?.textInputPassword?.error =
                        if (binding?.password?.text.isNullOrBlank())
                            getString(R.string.core_password_empty) else null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding?.password?.addTextChangedListener(textWatcher)
        binding?.facebook?.setOnClickListener {
            loginWithFacebook(callbackManager, ::onFacebookResult)
        }
        binding?.enter?.setOnClickListener {
            attemptLogin()
        }
        binding?.passwordRecovery?.setOnClickListener {
            findNavController().navigate(R.id.action_login_to_passwordReset)
        }
        binding?.signupButton?.setOnClickListener {
            findNavController().navigate(R.id.action_login_to_sign_up)
        }
        // This flag marks an expired session. The button text changes, a snackbar names the stored
        // username and a logout event is tracked.
        if (arguments?.getBoolean("com.zalvirex.showroom.EXTRA_FLUSH") == true) {
            binding?.enter?.setText(R.string.login_lets_go)
            binding?.appBar.showSnackbar(
                getString(
                    R.string.login_token_expiration,
                    getStringOrNull("com.zalvirex.showroom.session.USERNAME")
                )
            )
            SDKTracker.analyticsEventTracker("Default", "Compte SRP", "Deconnexion")
        }
        // The email from the current connect view model takes priority, and focus moves to the
        // password field. Otherwise the stored session email is used when it is non-empty.
        val connectViewModel = AppStateHolder.currentConnectViewModel()
        if (connectViewModel != null) {
            binding?.email?.setText(connectViewModel.email)
            binding?.password?.requestFocus()
        } else if (!getStringOrNull("com.zalvirex.showroom.session.EMAIL").isNullOrEmpty()) {
            binding?.email?.setText(getStringOrNull("com.zalvirex.showroom.session.EMAIL"))
        }
    }

    override fun onDestroyView() {
        // The listener is removed while binding is still set, that is, before super runs and
        // before binding is nulled.
        binding?.password?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
        binding = null
    }
}
