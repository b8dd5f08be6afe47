package unnamed

/**
 * A section of the search suggestions: its type ("product", "vente", "history"...) and title.
 */
data class SuggestHeader(val type: String?, val title: String?)
