/*
 * Shows and edits the account's personal details. The view model is asked for the data when the
 * view is created, and observers on its result, progress and error streams fill the form, drive
 * the progress indicator and show snackbars. bindView copies the result into the fields and wires
 * their listeners. saveInformations reads the fields back and hands them to the view model. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! use must fall
 * inside that window.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.PersonalInformationsAndroidViewModel
import com.cybevel.core.common.models.SRPError
import com.cybevel.omega.exposed.DatePickerFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AccountPersonalInfos
import unnamed.AppStateHolder
import unnamed.BaseFragment
import unnamed.BirthDatePickerListener
import unnamed.BirthdateClickListener
import unnamed.ClickHandler3
import unnamed.EmailFocusListener
import unnamed.DateFieldClickListener
import unnamed.FocusChangeListener
import unnamed.PersonalInfoKeyListener
import unnamed.PersonalInformationsBinding
import unnamed.TermsLinkSpan
import unnamed.addSingleLineFilter
import unnamed.convertFormat
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar

class PersonalInformationsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment itself.
     */
    private val viewModel: PersonalInformationsAndroidViewModel by viewModels()
    
    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! outside that span throws.
     */
    private var binding: PersonalInformationsBinding? = null

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // also stores the binding before the root is returned.
        return PersonalInformationsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPulsar().log("PersonalInformationsFragment - onCreate")
        setupActionBar(binding!!.toolbar) {
            setActionBarOptions(true, false)
        }

        binding!!.firstName.addSingleLineFilter()
        binding!!.lastName.addSingleLineFilter()
        // Observers use viewLifecycleOwner so they stop with the view and never touch a cleared
        // binding; a null result is ignored.
        viewModel.personalInformationsResult.observeLatest(viewLifecycleOwner) {
            it?.let { bindView(it) }
        }
        viewModel.progress.observeLatest(viewLifecycleOwner) {
            notifyActivity(it)
        }
        viewModel.error.observeWithSource(viewLifecycleOwner) {
            showError(it)
        }
        // Starts the load whose outcome arrives through personalInformationsResult and then
        // bindView.
        viewModel.getPersonalInformations()
        binding!!.container.setOnFocusChangeListener(FocusChangeListener(this, 0))

    }

    private fun bindView(infos: AccountPersonalInfos) {
        binding!!.let { binding ->
            binding.email.setText(infos.member?.email)
            // setText is skipped when the text already matches, so a repeated result does not
            // reset the field; a null name leaves the field untouched.
            infos.member?.firstName?.let {
                if (it != binding.firstName.text.toString()) {
                    binding.firstName.setText(it)
                }
            }
            infos.member?.lastName?.let {
                if (it != binding.lastName.text.toString()) {
                    binding.lastName.setText(it)
                }
            }
            binding.birthdate.setText(
                try {
                    // The birthdate comes from the current connect view model, not from infos, and
                    // is reformatted for display, e.g. "1990-05-14 00:00:00" becomes "14/05/1990".
                    // An empty value gives "". An unparsable value is reported through crash and
                    // clears the field.
                    AppStateHolder.currentConnectViewModel()
                        ?.dateOfBirth
                        ?.let {
                            if (it.isEmpty()) {
                                ""
                            } else {
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)
                                    ?.let { date ->
                                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                                    }
                            }
                        }
                } catch (e: ParseException) {
                    getPulsar().crash(e)
                    ""
                }
            )
            binding.firstName.setOnClickListener(DateFieldClickListener(this, binding, 0))
            binding.lastName.setOnClickListener(DateFieldClickListener(this, binding, 1))
            binding.submitButton.setOnClickListener { saveInformations() }
            binding.password.setOnClickListener(ClickHandler3(this))
            // The field is editable only when the date is missing. With no key listener it cannot
            // be typed into, so it is filled through its click and focus listeners.
            binding.birthdate.isEnabled = infos.isDateOfBirthMissing
            binding.birthdate.keyListener = null
            binding.birthdate.onFocusChangeListener = EmailFocusListener(infos, this, binding)
            binding.birthdate.setOnClickListener(BirthdateClickListener(infos, this, binding))
            val totalText = getString(R.string.account_infos_legal_term_text)
            val linkText = getString(R.string.account_infos_legal_term_link)
            // Without LinkMovementMethod the clickable span below would not receive taps.
            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
            val resultText = SpannableString("$totalText $linkText")
            // Only the link part after the separating space is clickable
            resultText.setSpan(
                TermsLinkSpan(binding.titleText),
                totalText.length + 1,
                resultText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleText.setText(resultText)
            binding.firstName.onFocusChangeListener = FocusChangeListener(this, 1)
            binding.lastName.onFocusChangeListener = FocusChangeListener(this, 2)
            binding.firstName.setOnKeyListener(PersonalInfoKeyListener(this, 0))
            binding.lastName.setOnKeyListener(PersonalInfoKeyListener(this, 1))
        }
    }

    /**
     * The current text is passed with the same dd/MM/yyyy pattern so the picker can start from it.
     * The picker is shown as a child fragment under the "date_picker" tag.
     */
    fun showDatePicker(v: EditText) {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        DatePickerFragment.newInstance(
            v.text.toString(),
            "dd/MM/yyyy",
            System.currentTimeMillis(),
            BirthDatePickerListener(v, simpleDateFormat, this)
        ).show(childFragmentManager, "date_picker")
    }

    fun saveInformations() {
        val binding = binding!!
        // Reverses the display format used in bindView back to yyyy-MM-dd HH:mm:ss. A null
        // conversion is sent as an empty string.
        val dateFormatted = convertFormat(
            binding.birthdate.text.toString(),
            "dd/MM/yyyy",
            "yyyy-MM-dd HH:mm:ss"
        )
        // Argument order is email, last name, first name, date.
        viewModel.setPersonalInformations(binding.email.text.toString(), binding.lastName.text.toString(), binding.firstName.text.toString(), dateFormatted ?: "")
    }

    override fun notifyActivity(loading: Int) {
        super.notifyActivity(loading)
        // loading is treated as a count: any positive value shows the indicator, and zero or less
        // hides it. The ?. calls make this a no-op once the view is gone.
        if (loading > 0) {
            binding?.progressIndicator?.show()
        } else {
            binding?.progressIndicator?.hide()
        }
    }

    private fun showError(error: SRPError) {
        binding?.root.showSnackbar(error.message())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_ACCOUNT_PERSONAL_INFO")
    }
}
