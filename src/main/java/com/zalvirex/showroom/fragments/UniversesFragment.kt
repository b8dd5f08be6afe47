/*
 * Shows a single-column list of universes under a toolbar and a search bar, driven by
 * UniversesAndroidViewModel. onViewCreated attaches observers for progress, errors and universe
 * data, sets up the toolbar and list, and only then calls viewModel.menu(). Each data emission
 * shows or hides the search bar according to config and user, swaps the adapter's items and
 * redraws the whole list. A tap on a row goes through onUniverseOpened, which builds a Vortex
 * request with an extras bundle and hands it to context.show. The view binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.UniversesAdapter
import com.zalvirex.showroom.androidviewmodels.UniversesAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.omega.exposed.SpacingItemDecoration
import com.cybevel.vortex.exposed.Vortex
import unnamed.BaseFragment
import unnamed.ContentBinding
import unnamed.UniversesData
import unnamed.dimenPixelSize
import unnamed.findBaseActivity
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.show
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class UniversesFragment : BaseFragment() {

    private val viewModel by viewModels<UniversesAndroidViewModel>()

    private var _binding: ContentBinding? = null
    /**
     * Throws a NullPointerException if read while no view exists, so use it only from onCreateView
     * until onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The adapter belongs to the fragment instance, not to a view, so one adapter is reused when
     * the view is recreated; its callback forwards the tapped row's id and name.
     */
    private val adapter = UniversesAdapter(this) { universeId, universeName ->
        onUniverseOpened(universeId, universeName)
    }

    override fun showLoading(value: Int) {
        super.showLoading(value)
        // Any value above zero shows the progress bar; zero or a negative value hides it. For
        // example, 2 shows it and 0 hides it.
        binding.progress.toggleVisibility(value > 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below is never invoked and the home menu does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ContentBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here drops the adapter's link back to the
        // old RecyclerView.
        _binding?.list?.adapter = null
        super.onDestroyView()
        // Cleared after super so that anything super.onDestroyView triggers can still reach the
        // binding.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        pulsarManager.tag("FIREBASE_CATEGORIES")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.tag("UNIVERSE_TABBAR_APPEAR")
        SDKTracker.analyticsTracker(getString(R.string.ga_categories))
        pulsarManager.log("UniversesFragment - onViewCreated")
        // Bound to viewLifecycleOwner so the observers stop with the view. They are registered
        // before viewModel.menu() at the end of this method.
        viewModel.progress.observeLatest(viewLifecycleOwner, ::showLoading)
        viewModel.error.observeWithSource(viewLifecycleOwner, ::showError)
        viewModel.universesData.observeLatest(viewLifecycleOwner, ::showUniverses)
        findBaseActivity()?.setSupportActionBar(binding.toolbar)
        findBaseActivity()?.supportActionBar?.run {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        binding.list.apply {
            // A span count of 1 gives one item per row.
            layoutManager = GridLayoutManager(this@UniversesFragment.context, 1)
            adapter = this@UniversesFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    spaceHorizontal = dimenPixelSize(R.dimen.universes_grid_spacing),
                    spaceVertical = dimenPixelSize(R.dimen.universes_grid_spacing)
                )
            )
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        (binding.searchBarCategories.searchLayout.layoutParams as LinearLayout.LayoutParams).apply {
            // The cast above requires the search layout's parent to be a LinearLayout, or it
            // throws ClassCastException; the margins are set on the existing params object.
            leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_list_8dp)
            rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_list_8dp)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_8dp_12dp)
        }
        binding.searchBarCategories.searchBar.setOnClickListener {
            findNavController().navigate(R.id.navigation_search)
        }
        viewModel.menu()
    }

    private fun showError(error: SRPError) {
        binding.coordinator.showSnackbar(error.message())
    }

    private fun showUniverses(data: UniversesData) {
        // The search bar is shown only when the config allows search for this data's user.
        binding.searchBarCategories.searchLayout.isVisible = data.config.isSearchEnabled(data.user)
        adapter.universes = data.menu
        // A full refresh is used because the whole item list is replaced at once.
        adapter.notifyDataSetChanged()
    }

    private fun onUniverseOpened(universeId: String?, universeName: String?) {
        // A null id or a detached fragment ends the call before any tracking or navigation.
        universeId ?: return
        val context = context ?: return
        val extras = Bundle().apply {
            // The home destination id is sent under this key inside the bundle that is attached to
            // the Vortex request.
            putInt("EXTRA_NAVIGATION_GO_TO_ID", R.id.navigation_home)
        }
        SDKTracker.analyticsEventTracker("Navigation", "Univers", universeName)
        context.show(
            Vortex.get(universeId)
                .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", extras)
                .from(context)
                .done {
                    // do nothing
                }
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
