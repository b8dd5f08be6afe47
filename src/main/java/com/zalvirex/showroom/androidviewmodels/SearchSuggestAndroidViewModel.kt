/*
 * Turns typed search text into autocomplete suggestions published through LiveData, and stores
 * submitted queries as search history. Each autocomplete call cancels the outer job kept under the
 * same key and waits a second when the trimmed text is non-empty. It then fetches autocomplete
 * answers and sales together. Empty text instead posts the saved history, relabelled as a history
 * section. The repository and autologin come from the application's component when the object is
 * built.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.SearchAutocomplete
import com.cybevel.core.local.models.Sales
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.AutocompleteResult
import unnamed.BaseJobViewModel

class SearchSuggestAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    /**
     * Values are set with postValue because the coroutines that produce them may not run on the
     * main thread.
     */
    val suggestions = MutableLiveData<AutocompleteResult>()
    var searchActive = false
    var lastQuery: String? = null
    lateinit var catalogRepository: CatalogRepository

    init {
        // The cast throws ClassCastException unless the application is a MobileApplication whose
        // component is an AppComponent.
        val appComponent = (application as MobileApplication).appComponent as AppComponent
        autologin = appComponent.autologinProvider.get()
        catalogRepository = appComponent.catalogRepositoryProvider.get()
    }

    companion object

    fun autocomplete(_query: String, stringHistory: String) {
        // Cancelling stops a query that is still in its delay, so fast typing of "ab" then "abc"
        // within a second queries only "abc".
        jobs["JOB_AUTOCOMPLETE"]?.cancel()
        jobs["JOB_AUTOCOMPLETE"] = viewModelScope.launch {
            val query = _query.trim()
            // Debounce typing before querying the catalog
            if (query.isNotEmpty()) delay(1000)
            launchJob("JOB_AUTOCOMPLETE_INTERNAL") {
                if (query.isNotEmpty()) {
                    // Both requests run at the same time, and awaiting both before posting means
                    // each posted result holds answers and sales together.
                    val autocompleteJob = async { catalogRepository.autocomplete(query) }
                    val salesJob = async { catalogRepository.sales(CachePolicy(true)) }
                    suggestions.postValue(
                        AutocompleteResult(
                            autocompleteJob.await(),
                            salesJob.await()
                        )
                    )
                } else {
                    // Empty query: show the saved search history instead
                    val history = catalogRepository.searchHistory().map {
                        // The copy keeps every other field of the history entry and changes only
                        // its section and display name.
                        it.copy(
                            section = "history",
                            sectionName = stringHistory
                        )
                    }
                    // The answer count equals the history size; there are no products and no sales.
                    suggestions.postValue(
                        AutocompleteResult(
                            SearchAutocomplete(
                                sort = null,
                                returnedAnswersCount = history.size,
                                answers = history,
                                products = emptyList()
                            ), Sales(null, null)
                        )
                    )
                }
            }
        }
    }

    fun saveHistory(query: String) {
        launchJob("JOB_SAVE_HISTORY") {
            // The query is trimmed, as autocomplete trims its input, so history holds text without
            // surrounding spaces.
            catalogRepository.saveHistory(query.trim())
        }
    }
}
