package com.zalvirex.showroom.adapters

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.MecaPromoBannerBindingBase
import unnamed.htmlToString

/** Shows the promotion's conditions (HTML) in a dialog when the banner's icon is tapped. */
class MecapromoConditionClickListener(
    private val binding: MecaPromoBannerBindingBase,
    private val condition: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        MaterialAlertDialogBuilder(binding.root.context)
            .setMessage(condition.htmlToString())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
