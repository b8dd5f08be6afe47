/*
 * Shows a bottom-sheet dialog with a date picker that starts at today's date. It observes account,
 * progress and error streams from a fragment-scoped account view model, and it closes itself when
 * the account stream emits. onCreateDialog registers the fragment as its own show listener so that
 * onShow can run the sheet setup after the dialog appears. onCreateView inflates the binding, and
 * onViewCreated wires that binding. The nested preparator builds a fresh instance from the
 * transaction's extras and resolves the deferred straight away.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AccountAndroidViewModel
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import unnamed.AddBirthdayBinding
import unnamed.BirthdayDateChangedListener
import unnamed.ClickHandler3
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class AddBirthdayBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * viewModels() scopes this view model to the fragment, so other screens do not share its
     * streams.
     */
    val viewModel by viewModels<AccountAndroidViewModel>()
    /**
     * Assigned in onCreateView and read in onViewCreated and its observers; reading it before
     * inflation throws.
     */
    lateinit var binding: AddBirthdayBinding
    /**
     * Holds the same MutableDateTime object as currentDate in onViewCreated, so any change made
     * through one reference shows through the other.
     */
    lateinit var birthdayDate: MutableDateTime

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registering here makes onShow run once the dialog is displayed, when the sheet view
        // exists to be configured.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_add_birthday,
            container,
            false
        )
        return binding.root
    }

    override fun onShow(di: DialogInterface) {
        // onShow can arrive after the fragment has detached, and setup is skipped when there is no
        // context.
        if (context == null) return
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission closes the sheet; the state-loss variant avoids an exception if the state
        // was already saved.
        viewModel.accountLiveData.observeWithSource(viewLifecycleOwner) { dismissAllowingStateLoss() }
        // The loading view stays visible while the progress count is above zero: a value of 2
        // shows it and 0 hides it.
        viewModel.progress.observeLatest(viewLifecycleOwner) { binding.loadingView.toggleVisibility(it > 0) }
        viewModel.error.observeLatest(viewLifecycleOwner) { binding.snackbarView.showSnackbar(it.message()) }
        val currentDate = DateTime().toMutableDateTime()
        birthdayDate = currentDate
        // DatePicker months are zero-based, Joda months start at 1
        binding.birthdayPicker.init(
            currentDate.year,
            currentDate.monthOfYear - 1,
            currentDate.dayOfMonth,
            BirthdayDateChangedListener(this)
        )
        // The handler receives the fragment, so its click logic can reach birthdayDate and
        // viewModel.
        binding.confirmButton.setOnClickListener(ClickHandler3(this))
    }

    // Builds the sheet as the resource of a Vortex transaction
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()
            // When vxResource is null, no sheet is attached, but the transaction is still resolved
            // below.
            vxTransaction.vxResource?.resource = AddBirthdayBottomSheet().apply {
                arguments = vxTransaction.vxBundle.extrasValue
            }
            deferred.resolve(vxTransaction)
            // The deferred is already resolved at this point, so callers receive a promise that
            // has completed.
            return promise
        }
    }
}
