/*
 * A search screen with a text field, autocomplete suggestions, voice input and a submit action.
 * Each text change calls viewModel.autocomplete, and the view model's suggestions, progress and
 * error streams drive the list adapter, the progress bar and a Snackbar. Tapping a suggestion
 * sends an analytics event, sometimes saves history, and opens the suggestion's url through
 * Vortex. Submitting builds a search-result route carrying the query. The binding exists only
 * between onCreateView and onDestroyView, and the methods that use binding!! rely on being called
 * while the view exists.
 */
package com.zalvirex.showroom.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.SearchSuggestAdapter
import com.zalvirex.showroom.androidviewmodels.SearchSuggestAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex
import unnamed.BaseFragment
import unnamed.BundleFactory
import unnamed.FailCallback
import unnamed.GenericAlwaysCallback
import unnamed.FragmentSearchSuggestBinding
import unnamed.ShowSearchFilter
import unnamed.SimpleTransitionListener
import unnamed.VxTransactionHandler
import unnamed.addSingleLineFilter
import unnamed.addTextWatcher
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.hideKeyboard
import unnamed.htmlToString
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.postSafely
import unnamed.setOnSearchAction
import unnamed.toggleVisibility

class SearchSuggestFragment : BaseFragment() {
    /**
     * Scoped to this fragment; it holds searchActive and lastQuery, which are set from the
     * arguments and read again when a search is submitted.
     */
    val viewModel: SearchSuggestAndroidViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: FragmentSearchSuggestBinding? = null
    /**
     * Assigned in onViewCreated, after the suggestions observer that reads it has been registered.
     */
    private lateinit var suggestAdapter: SearchSuggestAdapter

    companion object {
        /**
         * The bundle becomes the fragment arguments, and onViewCreated reads its nested
         * EXTRA_BUNDLE.
         */
        fun newInstance(bundle: Bundle = Bundle()): SearchSuggestFragment {
            val fragment = SearchSuggestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onNewIntent(intent: Intent?) {
        intent ?: return
        val bundle = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        // The reset key defaults to true, so a bundle without it still clears the field, while a
        // missing bundle gives null == true, which is false, and leaves the text as it is.
        if (bundle?.getBoolean("com.zalvirex.showroom.EXTRA_SEARCH_RESET", true) == true) {
            binding!!.toolbarSearch.text = null
            // The cleared field is handed to postSafely, as is done after view creation and at the
            // end of the enter transition.
            postSafely(binding!!.toolbarSearch)
        }
    }

    override fun notifyActivity(active: Int) {
        super.notifyActivity(active)
        // A count of 2 shows the bar and 0 hides it, so overlapping loads keep it visible until
        // the last one finishes.
        binding!!.progressBar.toggleVisibility(active > 0)
    }

    /** A suggestion's route has finished, opened or not: its progress bar goes. */
    fun hideLoading() {
        binding?.progressBar?.toggleVisibility(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Réponse de reconnaissance vocale
        binding!!.toolbarSearch.also { toolbarSearch ->
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                val vocalResp = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first recognition result is used, and an empty or missing list sets
                // null, which clears the field.
                toolbarSearch.setText(vocalResp?.getOrNull(0))
                // Places the cursor after the recognized text, falling back to 0 when the text is
                // null.
                toolbarSearch.setSelection(toolbarSearch.text?.length ?: 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchSuggestBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_SEARCH_SCREEN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is captured before super so that every listener below closes over the same
        // non-null instance.
        val bind = binding!!
        super.onViewCreated(view, savedInstanceState)

        // Without a base activity, none of the toolbar, observers, adapter or listeners are set
        // up.
        val ac = findBaseActivity() ?: return
        getPulsar().log("Navigation page - SearchSuggestFragmentV2")
        getPulsar().tag("SEARCH_AUTOCOMPLETE_APPEAR")

        ac.setSupportActionBar(bind.toolbar)
        ac.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The search field replaces the title, so only the up arrow is shown.
            setDisplayShowTitleEnabled(false)
        }

        bind.toolbarSearch.apply {
            addSingleLineFilter()

            viewModel.suggestions.observeLatest(viewLifecycleOwner) {
                // Each emission replaces all the sections and redraws the whole list.
                suggestAdapter.sections = it.sections
                suggestAdapter.notifyDataSetChanged()
            }

            viewModel.progress.observeLatest(viewLifecycleOwner) {
                notifyActivity(it)
            }

            viewModel.error.observeWithSource(viewLifecycleOwner) {
                // Falls back to the default error string when the error has no message.
                Snackbar.make(binding!!.coordinatorLayout,
                        it.message ?: getString(R.string.error_default_error_message),
                        Snackbar.LENGTH_LONG)
                    .show()
            }

            arguments?.apply {
                (getBundle("com.cybevel.vortex.EXTRA_BUNDLE"))?.apply {
                    // searchActive is true only when the clicked widget button id equals the
                    // widget_search layout id; the -1 default makes it false when the key is
                    // absent.
                    viewModel.searchActive =
                        (getInt("com.zalvirex.showroom.EXTRA_WIDGET_BUTTON_CLICK_ID", -1)
                                == R.layout.widget_search)
                    // This value is used later as the analytics category of a submitted search,
                    // with "Recherche" as the fallback.
                    viewModel.lastQuery = getString("EXTRA_SEARCH_SOURCE_PAGE")
                }
            }

            suggestAdapter = SearchSuggestAdapter(this@SearchSuggestFragment) { className ->
                val ctx = this@SearchSuggestFragment.context ?: return@SearchSuggestAdapter

                // Records the text typed so far, not the chosen suggestion.
                getPulsar().updateDataLayer(
                    "src",
                    Pair("MDR-AC", binding!!.toolbarSearch.text.toString())
                )

                val trackerCategory = "Auto-complétion"
                val trackerAction = "Historique|${className.highlightedValue}"
                // Only "marque" and "expressions" save history. Product and sale labels use ids,
                // so a "vente" item with saleId 42 sends "Vente|42", and unknown sections send
                // "Historique|" plus the highlighted value.
                when (className.section) {
                    "marque" -> {
                        viewModel.saveHistory(className.highlightedValue.htmlToString())
                        val title = "Marque|${className.highlightedValue}"
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            trackerCategory,
                            title.htmlToString()
                        )
                    }
                    "product" -> {
                        val title = "Produit|${className.idAlpha}"
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            trackerCategory,
                            title.htmlToString()
                        )
                    }
                    "vente" -> {
                        val title = "Vente|${className.saleId}"
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            trackerCategory,
                            title.htmlToString()
                        )
                    }
                    "expressions" -> {
                        viewModel.saveHistory(className.highlightedValue.htmlToString())
                        val title = "Suggestion|${className.highlightedValue}"
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            trackerCategory,
                            title.htmlToString()
                        )
                    }
                    else -> {
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            trackerCategory,
                            trackerAction.htmlToString()
                        )
                    }
                }
                // Suggestions without a url only produce tracking, while those with one navigate
                // with EXTRA_PRODUCTS_FROM_SEARCH set to true.
                className.url?.apply {
                    Vortex.get(this)
                        .setExtras(
                            "com.cybevel.vortex.EXTRA_BUNDLE",
                            BundleFactory.createBooleanBundle("EXTRA_PRODUCTS_FROM_SEARCH", true)
                        )
                        .from(ctx)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(ctx))
                        .always { state, result, error -> GenericAlwaysCallback<Any?, Any?>(this@SearchSuggestFragment).onAlways(state, result, error) }
                }
            }
            bind.searchSuggestList.apply {
                layoutManager = LinearLayoutManager(ac)
                adapter = suggestAdapter
            }

            addTextWatcher {
                // The erase and microphone buttons swap visibility: empty text shows the
                // microphone, and any text shows the erase button.
                bind.toolbarErase.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                bind.toolbarTts.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                // Each keystroke requests new suggestions, passing the localized history label.
                viewModel.autocomplete(it, ac.getString(R.string.search_history))
            }

            bind.toolbarErase.setOnClickListener {
                val toolbarEdit = bind.toolbarSearch
                val text = toolbarEdit.text
                // Pressing erase on an empty field closes the screen instead.
                if (text.isNullOrEmpty()) {
                    ac.finish()
                    toolbarEdit.text = null
                    return@setOnClickListener
                }
                // With the cursor at either end, the whole text is cleared. Otherwise, one
                // character before the cursor is removed, so "shoes" with the cursor at 3 becomes
                // "shes".
                if (toolbarEdit.selectionStart == 0
                    || text.length == toolbarEdit.selectionStart
                ) {
                    toolbarEdit.text = null
                } else {
                    text.delete(
                        toolbarEdit.selectionStart - 1,
                        toolbarEdit.selectionStart
                    )
                }
            }

            bind.toolbarTts.setOnClickListener {
                try {
                    // Asks for free-form speech, and the result returns to onActivityResult with
                    // request code 2.
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    startActivityForResult(intent, 2)
                } catch (e: ActivityNotFoundException) {
                    // No speech recognizer available on this device
                }
            }

            setOnSearchAction { query ->
                val searchActivity = this@SearchSuggestFragment.findBaseActivity() ?: return@setOnSearchAction
                // The query is HTML-decoded and trimmed, and a blank query is dropped without
                // tracking or navigation.
                query.htmlToString()
                    .trim()
                    .takeIf(String::isNotEmpty)
                    ?.also {
                        // The extra widget event is sent only when the screen was opened from the
                        // search widget button.
                        if (viewModel.searchActive)
                            SDKTracker.analyticsEventTracker(
                                "Widget",
                                "Recherche",
                                "Recherche|${it}"
                            )
                        SDKTracker.analyticsEventTracker(
                            "Moteur de recherche",
                            viewModel.lastQuery ?: "Recherche",
                            "Recherche|${it}"
                        )
                        viewModel.saveHistory(it)
                        getPulsar().updateDataLayer(
                            "src",
                            Pair("MDR", it.take(100))
                        )
                        // The route comes from a string resource, and Uri.Builder encodes the
                        // query parameter. The navigation adds ShowSearchFilter and, unlike
                        // suggestion clicks, has no always callback.
                        Uri.parse(
                            MobileApplication.context
                                .getString(R.string.ROUTE_SRP_APP_SEARCH_RESULT)
                        )
                            .buildUpon()
                            .appendQueryParameter("query", it)
                            .build()
                            .toString()
                            .run { Vortex.get(this) }
                            .setExtras(
                                "com.cybevel.vortex.EXTRA_BUNDLE",
                                BundleFactory.createBooleanBundle("EXTRA_PRODUCTS_FROM_SEARCH", true)
                            )
                            .addFilter(ShowSearchFilter)
                            .from(searchActivity)
                            .done(VxTransactionHandler)
                            .fail(FailCallback(searchActivity))
                    }
            }

            postSafely(this)

            // When the window has a shared-element enter transition, postSafely runs again once it
            // ends.
            ac.window?.sharedElementEnterTransition?.also {
                it.addListener(object : SimpleTransitionListener() {
                    override fun onTransitionEnd(transition: Transition?) {
                        postSafely(bind.toolbarSearch)
                    }
                })
            }

            // Requests suggestions for the current text right away, so the list is filled before
            // the first keystroke.
            viewModel.autocomplete(text.toString(), ac.getString(R.string.search_history))
        }
    }
}
