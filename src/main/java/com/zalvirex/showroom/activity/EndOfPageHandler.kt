package com.zalvirex.showroom.activity


class EndOfPageHandler(private val receiver: Any) : Function0<Unit> {

    override fun invoke() {
        val fragment = this.receiver as ProductsFragment
        // Without a search value, reaching the end of the page loads nothing.
        val searchResult = fragment.viewModel.searchResultLiveData.value
        val searchViewModel = searchResult?.searchViewModel
        // Load the following page only when the search reports more results
        if (searchViewModel != null && searchViewModel.hasMoreAnswers) {
            // The page number comes from the search result, not from a local counter.
            fragment.viewModel.search(startIndex = searchViewModel.endAnswer + 1, shouldAppendData = true)
        }
    }
}
