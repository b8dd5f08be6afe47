/*
 * Shows the empty-cart screen. It inflates its binding, sends page, tag and checkout-step
 * analytics through getPulsar, and wires the toolbar, the title and two buttons. The binding
 * exists from onCreateView until onDestroyView nulls it, so the non-null assertions in
 * onViewCreated hold only while the view exists.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.setupToolbar
import unnamed.BaseFragment
import unnamed.ClickHandler3
import unnamed.FragmentCartEmptyBinding
import unnamed.getPulsar

class MPCartEmptyFragment : BaseFragment() {

    var binding: FragmentCartEmptyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = FragmentCartEmptyBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // These calls run on every resume, not only the first time the screen is shown.
        getPulsar().updateDataLayer("page", Pair("CART", ""))
        getPulsar().tag("FIREBASE_EMPTY_CART")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, the method returns before any analytics or view setup.
        val context = activity ?: return
        // Reports checkout step 0 with the cart marked as not non-empty.
        getPulsar().checkout(step = 0, parameters = mapOf("cart_not_empty" to "false"))

        binding!!.toolbar.setupToolbar(context)
        binding!!.title.text = getString(R.string.cart_title)

        binding!!.content.root.visibility = View.VISIBLE
        // The primary button's handler gets the activity, while the secondary button's handler
        // gets the fragment itself.
        binding!!.content.primaryButton.setOnClickListener(ClickHandler3(context))
        binding!!.content.secondaryButton.setOnClickListener(ClickHandler3(this))
    }
}
