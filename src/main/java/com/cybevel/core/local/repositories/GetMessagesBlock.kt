/*
 * Loads all push messages and splits them by age against the current time. It passes the
 * identifiers of the stale ones to the token manager and returns the rest, and it treats a null
 * result from getAll as an empty list.
 */
package com.cybevel.core.local.repositories

import com.norlenor.NorleNor
import org.joda.time.DateTime
import unnamed.PushTokenManager

suspend fun getMessagesBlock(pushTokenManager: PushTokenManager): List<NorleNor.Message?> {
    val messages = NorleNor.Push.getAll()?.toList()
    val list = messages ?: emptyList()
    val newMessagesList = mutableListOf<NorleNor.Message>()
    val oldMessagesList = mutableListOf<NorleNor.Message>()

    // Messages older than two days are handed over for deletion, the rest are returned
    list.forEach {
        val now = DateTime()
        val messageDate = DateTime(it.date.time)
        // For example, a message dated three days ago is still one day in the past after adding
        // two days, so it goes to newMessagesList.
        if (now.millis > messageDate.plusDays(2).millis) {
            newMessagesList.add(it)
        } else {
            oldMessagesList.add(it)
        }
    }
    pushTokenManager.deletePushTokens(newMessagesList.map { it.identifier })
    return oldMessagesList
}
