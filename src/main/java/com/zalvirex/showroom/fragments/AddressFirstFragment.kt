package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.CartAddressesBinding

/**
 * The cart's first-address screen (fragment_address_first). DispatchRunnable shows its container
 * once posted; ClickActionListener navigates from it to the address creation.
 */
class AddressFirstFragment : Fragment() {
    var binding: CartAddressesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartAddressesBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
