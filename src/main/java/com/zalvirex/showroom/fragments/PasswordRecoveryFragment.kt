/*
 * Shows a screen where a user requests a password reset by email. onCreateView inflates and stores
 * the binding, onViewCreated registers the observers and click handlers, and onDestroyView clears
 * the binding. submitEmail checks the email field and, only when it is valid, asks the view model
 * to start recovery. The view model's result, error and progress streams then show snackbars and
 * switch between the send button and the progress bar.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.PasswordRecoveryAndroidViewModel
import com.zalvirex.showroom.extensions.verify
import unnamed.BaseFragment
import unnamed.EditorActionHandler
import unnamed.PasswordRecoveryBinding
import unnamed.PasswordRecoveryClickListener
import unnamed.addSingleLineFilter
import unnamed.findBaseActivity
import unnamed.isValidEmail
import unnamed.observeLatest
import unnamed.SnackbarUtils.showSnackbar

class PasswordRecoveryFragment : BaseFragment() {
  val viewModel: PasswordRecoveryAndroidViewModel by viewModels()
  /**
   * Nullable because the views exist only between onCreateView and onDestroyView; every use goes
   * through a safe call, so late callbacks do nothing.
   */
  var binding: PasswordRecoveryBinding? = null

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference keeps the fragment from holding a destroyed view hierarchy.
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // Observing with viewLifecycleOwner ends each collection when the view is destroyed, matching
    // the binding's lifetime.
    viewModel.passwordRecoveryResult.observeLatest(
      lifecycleOwner = viewLifecycleOwner,
    ) {
      binding?.container.showSnackbar(
        message = getString(R.string.forgot_password_email_sent),
      )
    }
    viewModel.error.observeLatest(
      lifecycleOwner = viewLifecycleOwner,
    ) { srpError ->
      binding?.container.showSnackbar(
        message = srpError.message(),
      )
    }
    // A progress value of 1 disables send and shows the bar; 0 re-enables send and hides it.
    viewModel.progress.observeLatest(
      lifecycleOwner = viewLifecycleOwner,
    ) { loader ->
      findBaseActivity()?.onCartItemsChanged(loader)
      binding?.send?.isEnabled = loader <= INITIAL_LOADING
      binding?.progressBar?.isVisible = loader > INITIAL_LOADING
    }
    // binding was set in onCreateView, which runs before this method, so this block runs.
    binding?.apply {
      toolbar.setupWithNavController(findNavController())
      // The second argument selects the action: 0 for the language card, 1 for sending
      languageCard.frame.setOnClickListener(PasswordRecoveryClickListener(this@PasswordRecoveryFragment, 0))
      email.addSingleLineFilter()
      email.setOnEditorActionListener(EditorActionHandler(this@PasswordRecoveryFragment))
      send.setOnClickListener(PasswordRecoveryClickListener(this@PasswordRecoveryFragment, 1))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    PasswordRecoveryBinding
      .inflate(inflater, container, false)
      .apply { binding = this }
      .root

  /**
   * Returns null when the binding or the input layout is missing, and otherwise the result of
   * verify, which is true only when a request was sent.
   */
  fun submitEmail(): Boolean? {
    return binding?.textInputEmail?.let { textInputLayout ->
      val emailInfo = binding?.email
      textInputLayout.verify(
        inputText = emailInfo,
        validator = { it.isValidEmail() },
        errorResourceId = R.string.core_email_incorrect,
      )
        .also { isInputValid ->
          if (isInputValid) {
            viewModel.passwordRecovery(email = emailInfo?.text.toString())
          }
        }
    }
  }

  companion object {
    const val INITIAL_LOADING = 0
  }
}
