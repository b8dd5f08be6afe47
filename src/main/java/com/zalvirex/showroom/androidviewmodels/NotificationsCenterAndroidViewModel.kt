/*
 * Builds the notifications center screen state and handles actions on single messages. getMessages
 * loads the notification settings, deletes stored push messages whose identifier contains any
 * blacklisted campaign keyword, then reads the remaining messages newest first and posts them to
 * messages together with the sections state built from the settings. Delete and mark-as-read each
 * run as their own named job through launchJob. The repositories and autologin are taken from the
 * application's AppComponent at construction.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norlenor.NorleNor
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.vortex.exposed.Vortex
import unnamed.AppComponent
import unnamed.NotificationMessage
import unnamed.NotificationSectionsState
import unnamed.NotificationsCenterData
import unnamed.PushTokenManager
import unnamed.BaseJobViewModel
import unnamed.VxTransactionHandler

class NotificationsCenterAndroidViewModel(application: Application) :
    BaseJobViewModel(application) {

    val messages = MutableLiveData<NotificationsCenterData>()

    private lateinit var clientRepository: ClientRepository
    lateinit var inboxRepository: PushTokenManager

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        inboxRepository = component.inboxRepositoryProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
    }

    fun getMessages() {
        launchJob("job_get_inbox_messages") {
            val response =
                clientRepository.getNotificationSettings(CachePolicy(false))

            // Remove inbox messages whose identifier contains a blacklisted campaign
            response.campaignsBlacklist?.let { blacklist ->
                val messagesToDelete = (NorleNor.Push.getAll()?.toList() ?: emptyList()).filter {
                    // Matching is a plain substring test against every keyword, so identifier
                    // promo_summer_01 is removed by keyword summer; an empty blacklist deletes
                    // nothing but still calls deletePushTokens with an empty list.
                    blacklist.any { blacklistKeyword ->
                        it.identifier.contains(blacklistKeyword)
                    }
                }

                inboxRepository.deletePushTokens(messagesToDelete.map { it.identifier })
            }

            val inboxMessages =
                inboxRepository.fetchWithPolicy().sortedWith(MessageDateComparator()).map {
                    NotificationMessage(it)
                }

            messages.postValue(NotificationsCenterData(inboxMessages, NotificationSectionsState(response)))
        }
    }

    fun deleteMessage(message: NotificationMessage) {
        launchJob("job_delete_inbox_messages") {
            inboxRepository.deletePushTokens(listOf(message.identifier))
        }
    }

    fun markMessageAsRead(message: NotificationMessage) {
        launchJob("job_mark_as_read_inbox_messages") {
            // filterNotNull drops a null identifier, in which case markAsRead is called with no
            // identifiers.
            NorleNor.Push.markAsRead(*listOf(message.identifier).filterNotNull().toTypedArray())
        }
    }

    /** The empty state's button: opens its route. */
    fun clickButtonAction(route: String) {
        Vortex.get(route).from(getApplication<Application>()).done(VxTransactionHandler)
    }

    class MessageDateComparator : Comparator<NorleNor.Message> {
        override fun compare(a: NorleNor.Message, b: NorleNor.Message): Int {
            // Arguments are swapped so later dates sort first; since compareValues ranks null
            // lowest, messages with no date end up last.
            return compareValues(b.date, a.date)
        }
    }

    companion object
}
