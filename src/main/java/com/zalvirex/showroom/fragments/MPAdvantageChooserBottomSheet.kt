/*
 * Shows a bottom sheet listing MPCartAdvantageSale entries and reports the user's choice. The
 * caller must set advantages, selectedCallback and dismissCallback before the view is created.
 * Taps go through SaleChooserAdapter to selectedCallback, while every dismissal, including the
 * sheet closing itself, runs dismissCallback afterwards.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.adapters.SaleChooserAdapter
import com.cybevel.core.exposed.models.MPCartAdvantageSale
import unnamed.RecyclerBinding
import unnamed.getPulsar
import unnamed.BottomSheetUtils.setupBottomSheet

class MPAdvantageChooserBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    private var binding: RecyclerBinding? = null

    /**
     * A plain field, so a sheet recreated by the framework starts with the empty default list and
     * closes itself.
     */
    var advantages: List<MPCartAdvantageSale> = listOf()
    var selectedCallback: (MPCartAdvantageSale) -> Unit = {}
    var dismissCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@MPAdvantageChooserBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework dismissal, also when the sheet closed because the list was
        // empty.
        dismissCallback()
    }

    override fun onShow(dialog: DialogInterface?) {
        if (context == null) return
        // Uses setupBottomSheet's defaults, with no explicit height.
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nothing to choose, the sheet closes before building the list or logging.
        if (advantages.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        getPulsar().log("MPAdvantageChooserBottomSheet - onCreate")
        binding?.recyclerView?.also {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter gets the list as it is now, so assigning a new list to advantages later
            // does not change what is shown.
            it.adapter = SaleChooserAdapter(advantages) { advantage ->
                selectedCallback(advantage)
            }
        }
    }
}
