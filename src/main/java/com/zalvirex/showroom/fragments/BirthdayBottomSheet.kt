/*
 * Presents the birthday layout as a bottom sheet with a single action button. onCreateDialog
 * registers the fragment as the dialog's show listener, so setupBottomSheet runs only once the
 * dialog is displayed and the fragment still has a context. The nested Prepare class builds a
 * fresh sheet whose arguments come from the transaction's bundle. It hands the sheet to the
 * transaction's resource and resolves the deferred at once.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ActionButtonBinding
import unnamed.ClickHandler3
import unnamed.BottomSheetUtils.setupBottomSheet

class BirthdayBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: ActionButtonBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_birthday, container, false)
        return binding.root
    }

    override fun onShow(di: DialogInterface?) {
        // The show callback can arrive after the fragment is detached, and setup is skipped in
        // that case.
        if( context == null ) return
        this.setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(ClickHandler3(this))
    }

    companion object {
        const val zero = 0
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            // When vxResource is null no sheet is stored, yet the transaction is still resolved
            // below.
            vxTransaction.vxResource?.setResource(BirthdayBottomSheet().apply {
                arguments = vxTransaction.vxBundle.extrasValue
            })
            // The deferred resolves synchronously, so the returned promise is already complete.
            return deferred.resolve(vxTransaction).promise()
        }
    }
}
