/*
 * Lists address summaries in a RecyclerView whose row controls depend on mode: "account" rows
 * offer edit and delete, while "delivery" rows offer choose and show the selected address as
 * checked. Callers assign addresses and selectedAddress directly, and neither setter notifies the
 * adapter, so the caller must request a rebind after changing them. Each row's buttons are wired
 * to listeners that receive this adapter, the row's address and an action code.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.AddressActionClickListener
import unnamed.AddressSummary
import unnamed.RowAddressListBinding

class AddressListAdapter(val mode: String,
                              val onAddressChooseClick: ((AddressSummary) -> Unit)? = { it -> },
                              val onAddressEditClick: (AddressSummary) -> Unit = { it -> },
                              val onAddressRemoveClick: (AddressSummary) -> Unit = { it -> }) : RecyclerView.Adapter<AddressListAdapter.ViewHolder>() {
    // In delivery mode each row's address is compared to this with ==, so null leaves every card
    // unchecked.
    var selectedAddress: AddressSummary? = null
    var addresses: List<AddressSummary> = listOf()

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: AddressListAdapter.ViewHolder, position: Int) {
        val address = addresses[position]

        holder.binding.apply {
            // Modes are matched as exact strings; any other value leaves the three controls and
            // the card style as the layout or an earlier bind left them.
            if (mode == "account") {
                rowAddressDelete.visibility = View.VISIBLE
                rowAddressEdit.visibility = View.VISIBLE
                rowAddressChoose.visibility = View.GONE
                addressCard.strokeWidth = 0
            } else if (mode == "delivery") {
                rowAddressDelete.visibility = View.GONE
                rowAddressEdit.visibility = View.GONE
                rowAddressChoose.visibility = View.VISIBLE
                addressCard.isChecked = selectedAddress == address
                addressCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                                root.context,
                                R.color.omegaBackgroundBottomCard
                        )
                )
            }

            this.address = address

            // Action codes are 0 for edit, 1 for delete and 2 for choose; all three listeners are
            // set even on controls hidden in the current mode.
            rowAddressEdit.setOnClickListener(AddressActionClickListener(this@AddressListAdapter, address, 0))
            rowAddressDelete.setOnClickListener(AddressActionClickListener(this@AddressListAdapter, address, 1))
            rowAddressChoose.setOnClickListener(AddressActionClickListener(this@AddressListAdapter, address, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListAdapter.ViewHolder {
        val binding = RowAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowAddressListBinding) : RecyclerView.ViewHolder(binding.root)
}
