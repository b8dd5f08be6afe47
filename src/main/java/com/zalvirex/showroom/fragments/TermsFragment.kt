/*
 * Shows a list of terms under a toolbar and opens the action of a tapped term. onCreateView
 * inflates the binding. onViewCreated sets up the toolbar and list, subscribes to the view model's
 * terms, progress and error streams, then asks it to load terms. Each terms emission installs a
 * fresh adapter, taps go through Vortex with the term's title as an extra, and errors show as a
 * snackbar.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import unnamed.SnackbarUtils.showSnackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.TermsListAdapter
import com.zalvirex.showroom.androidviewmodels.TermsAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Term
import com.cybevel.vortex.exposed.Vortex
import unnamed.ActionBarUtils
import unnamed.BaseFragment
import unnamed.RecyclerToolbarBinding
import unnamed.SnackbarUtils
import unnamed.TermsViewModel
import unnamed.VxTransactionHandler
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.setupActionBar
import unnamed.ToastHelper

class TermsFragment : BaseFragment() {

    private val viewModel by viewModels<TermsAndroidViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, so every !! use relies on being called
     * inside that window.
     */
    private var binding: RecyclerToolbarBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        pulsarManager.tag("FIREBASE_CGV")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SDKTracker.analyticsTracker(getString(R.string.ga_account_terms))
        pulsarManager.log("CGV Fragment - onCreate")

        // set up actionBar
        setupActionBar(binding!!.toolbar) {
            ActionBarUtils.setActionBarOptions(this, true, false)
        }

        with(binding!!.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TermsFragment.context)
            addItemDecoration(DividerItemDecoration(this@TermsFragment.context, DividerItemDecoration.VERTICAL))
        }

        // Scoped to viewLifecycleOwner rather than the fragment, and registered before the load
        // request below.
        viewModel.terms.observeLatest(viewLifecycleOwner, ::showTerms)

        viewModel.progress.observeLatest(viewLifecycleOwner, ::notifyActivity)

        viewModel.error.observeWithSource(viewLifecycleOwner, ::showError)

        viewModel.getTerms()

        pulsarManager.log("${this::class.java.simpleName} - onCreate")
        SDKTracker.analyticsTracker(getString(R.string.ga_account_terms))
    }

    private fun showTerms(termsViewModel: TermsViewModel) {
        // A new adapter is built on every emission instead of updating the existing one.
        binding!!.recyclerView.adapter = TermsListAdapter(termsViewModel.termsCopy, ::onTermClicked)
    }

    private fun onTermClicked(term: Term) {
        // The title rides in a nested bundle, which is attached to the Vortex request under its
        // own key.
        val extras = Bundle().apply { putString("com.zalvirex.showroom.EXTRA_TITLE", term.title) }

        // Nothing is routed when the fragment has no context.
        context?.run {
            ToastHelper.showOnFailure(this,
                Vortex.get(term.action)
                    .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", extras).from(this)
                    .done(VxTransactionHandler)
            )
        }
    }

    private fun showError(srpError: SRPError) {
        // Unlike the other binding uses, this takes a safe call, so the receiver may be null.
        binding?.root.showSnackbar(
                message = srpError.message())
    }

}
