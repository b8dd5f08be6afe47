package com.belnevio.sse.logging

internal object Journals {
    /**
     * Always empty and read-only, so getJournals never returns any journal.
     */
    private val journals: List<IJournal> = emptyList()

    /**
     *  Gets the list of journals
     */
    fun getJournals(): List<IJournal> {
        return journals
    }
}
