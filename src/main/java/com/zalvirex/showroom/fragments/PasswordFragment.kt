/*
 * Shows a form screen whose two buttons share one click listener type, told apart by an index, and
 * mirrors the view model's result, progress and error streams as snackbars and activity
 * notifications. The binding exists only between onCreateView and onDestroyView, and every
 * observer is tied to viewLifecycleOwner so it stops with the view. The two inner predicates
 * compare a string with the current text of the email or password field.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.androidviewmodels.PasswordAndroidViewModel
import unnamed.BaseFragment
import unnamed.FormBinding2
import unnamed.PasswordClickListener
import unnamed.hideKeyboard
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar

class PasswordFragment : BaseFragment() {

    /**
     * The !! reads elsewhere assume this is set, so they throw if reached after onDestroyView.
     */
    var binding: FormBinding2? = null

    val viewModel: PasswordAndroidViewModel by viewModels()

    /**
     * Passes the progress value to the base class first, then hides the keyboard for the current
     * view.
     */
    override fun notifyActivity(dataToDispatch: Int) {
        super.notifyActivity(dataToDispatch)
        hideKeyboard(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FormBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.log("PasswordFragment - onCreate")
        setupActionBar(binding!!.toolbar) {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The second argument selects which button the shared listener handles
        binding!!.cancelButton.setOnClickListener(
            PasswordClickListener(this@PasswordFragment, 0)
        )
        // Index 1 makes the shared listener cancel: in FormBinding2 submitButton holds buttonCancel.
        binding!!.submitButton.setOnClickListener(
            PasswordClickListener(this@PasswordFragment, 1)
        )
        // Null results, or results without a status message, show nothing.
        viewModel.passwordResult.observeLatest(viewLifecycleOwner) {
            it?.status?.message?.let { message ->
                binding!!.rootLayout.showSnackbar(message = message)
            }
        }
        // Each progress emission also hides the keyboard, via the override above.
        viewModel.progress.observeLatest(viewLifecycleOwner) {
            notifyActivity(it)
        }
        viewModel.error.observeWithSource(viewLifecycleOwner) {
            binding?.root.showSnackbar(
                message = it.message()
            )
        }
        pulsarManager.log("PasswordActivity - onCreate")
    }


    /**
     * Exact, case-sensitive match against the email field; valid only while the view exists.
     */
    inner class EmailMatch: (String) -> Boolean  {
        override fun invoke(p1: String): Boolean {
            return p1 == binding!!.emailInput.text.toString()
        }
    }

    /**
     * Same exact match, against the password field.
     */
    inner class PasswordMatch: (String) -> Boolean {
        override fun invoke(p1: String): Boolean {
            return p1  == binding!!.passwordInput.text.toString()
        }
    }


}
