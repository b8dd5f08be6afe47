package com.cybevel.core.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cybevel.core.exposed.models.SearchAutocompleteItem

const val TABLE_SEARCH_HISTORY: String = "SEARCH_HISTORY"

@Entity(
    tableName = TABLE_SEARCH_HISTORY
)
/**
 * An id of 0 lets Room assign the key on insert.
 */
data class SearchHistoryDB(@PrimaryKey(autoGenerate = true) val id: Long, val value: String, val timestamp: Long) {}

fun SearchHistoryDB.toModel() : SearchAutocompleteItem {
    // Only value is kept; id and timestamp are dropped.
    return SearchAutocompleteItem(null, null, 0, null, null, this.value, null)
}
